/*
 * Shows AccountEntity rows in a RecyclerView, with one inflated item binding per holder.
 * onCreateViewHolder inflates the row layout. onBindViewHolder fills in the name, an icon chosen
 * by accountType and an expiry label built from DateUtils. It also wires taps on the row and on
 * the share icon to the openListener and shareListener callbacks, passing the bound item.
 */
package com.alrivio.vow.views.accounts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrivio.vow.R
import com.alrivio.vow.databinding.SubaccoutListItemBinding
import com.alrivio.vow.prefs.entities.AccountEntity
import com.alrivio.vow.utils.DateUtils

class AccountsListAdapter
    (private val context: Context, val accountType: AccountType, private val items: List<AccountEntity>, private val openListener: ((AccountEntity) -> Unit), private val shareListener: ((AccountEntity) -> Unit)):
    RecyclerView.Adapter<AccountsListAdapter.ViewHolder>() {
    // Holds only the most recently inflated binding; each onCreateViewHolder call replaces it,
    // while every holder keeps its own.
    private var binding: SubaccoutListItemBinding? = null
    class ViewHolder(val view: SubaccoutListItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        val userImageView: ImageView = view.userImageView
        val nameTextView: TextView = view.userTextView
        val expireTextView: TextView = view.expireTextView
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountsListAdapter.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = SubaccoutListItemBinding.inflate(inflater)
        return ViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: AccountsListAdapter.ViewHolder, position: Int) {
        holder.nameTextView.text = items[position].name
        // Every account type other than OTHER gets the same icon.
        val userImage = if (accountType == AccountType.OTHER) {
            R.drawable.ic_user
        } else {
            R.drawable.ic_translation_management
        }
        holder.userImageView.setImageResource(userImage)

        items[position].expiresAt.let {
            if (it == null) {
                // Cleared explicitly because recycled holders would otherwise keep the previous
                // row's expiry text.
                holder.expireTextView.text = ""
            } else {
                val expire = if (DateUtils.isExpired(it)) {
                    context.getString(R.string.Label_AccountExpired)
                } else {
                    val relative = DateUtils.toDaysHours(it)
                    // The first value fills the days formats and the second fills the hour
                    // formats: (0,0) uses the fixed hour label, (0,5) formats 5 into
                    // Label_AccountExpiry, (2,0) formats 2 into the days label, and (2,5) passes
                    // both.
                    if (relative.first == 0 && relative.second == 0) {
                        context.getString(R.string.Label_AccountExpiryHour)
                    } else if (relative.first == 0) {
                        String.format(context.getString(R.string.Label_AccountExpiry), relative.second)
                    } else if (relative.second == 0) {
                        String.format(context.getString(R.string.Label_AccountExpiryDays), relative.first)
                    } else {
                        String.format(context.getString(R.string.Label_AccountExpiryDaysHours), relative.first, relative.second)
                    }
                }
                holder.expireTextView.text = expire
            }
        }

        // Listeners are reset on every bind and read items at the position captured then, so a tap
        // reports the item that was bound.
        holder.view.root.setOnClickListener {
            openListener(items[position])
        }
        holder.view.shareImageView.setOnClickListener {
            shareListener(items[position])
        }
    }
}
