/*
 * Shows a drawer menu built from a list of CustomMenuItem, picking a row layout from each item's
 * type. getItemViewType hands the type's value to RecyclerView, which passes it back to
 * onCreateViewHolder to choose a holder class and to onBindViewHolder to cast the holder and fill
 * it. Title, text and button rows send taps to itemClickListener with their item; divider rows
 * show nothing and take no taps. An item whose type value is not one of these four makes creating
 * or binding its row throw.
 */
package com.alrivio.vow.views

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.alrivio.vow.databinding.MenuButtonListItemBinding
import com.alrivio.vow.databinding.MenuDividerItemBinding
import com.alrivio.vow.databinding.MenuTextListItemBinding
import com.alrivio.vow.databinding.MenuTitleListItemBinding
import com.alrivio.vow.utils.layoutInflater
import com.alrivio.vow.viewmodels.viewstates.CustomMenuItem

/**
 * The list is kept as it was passed in, and the adapter itself never changes it.
 */
class DrawerListAdapter(
        private val itemList: List<CustomMenuItem>,
        private val itemClickListener: ((item: CustomMenuItem) -> Unit)
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Every holder's instance inflates with attachToParent false, because RecyclerView attaches
     * the row itself.
     */
    private class TitleViewHolder(binding: MenuTitleListItemBinding) :
            ViewHolder(binding.root) {
        val title: TextView = binding.menuTitleTextView

        companion object {
            fun instance(parent: ViewGroup): TitleViewHolder {
                val binding = MenuTitleListItemBinding.inflate(parent.layoutInflater, parent, false)
                return TitleViewHolder(binding)
            }
        }
    }

    private class TextViewHolder(binding: MenuTextListItemBinding) :
            ViewHolder(binding.root) {
        val text: TextView = binding.menuTextView

        companion object {
            fun instance(parent: ViewGroup): TextViewHolder {
                val binding = MenuTextListItemBinding.inflate(parent.layoutInflater, parent, false)
                return TextViewHolder(binding)
            }
        }
    }

    private class ButtonViewHolder(binding: MenuButtonListItemBinding) :
            ViewHolder(binding.root) {
        val title: TextView = binding.menuButtonTextView
        val icon: ImageView = binding.menuButtonImageView

        companion object {
            fun instance(parent: ViewGroup): ButtonViewHolder {
                val binding = MenuButtonListItemBinding.inflate(parent.layoutInflater, parent, false)
                return ButtonViewHolder(binding)
            }
        }
    }

    private class DividerViewHolder(binding: MenuDividerItemBinding) :
            ViewHolder(binding.root) {
        companion object {
            fun instance(parent: ViewGroup): DividerViewHolder {
                val binding = MenuDividerItemBinding.inflate(parent.layoutInflater, parent, false)
                return DividerViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * For example, a BUTTON item returns BUTTON.value, so its row is only ever recycled into other
     * rows created for BUTTON.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].type.value
    }

    /**
     * The when branches must cover the same values as onBindViewHolder; a value found in neither
     * raises IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder = when (viewType) {
            CustomMenuItem.ItemType.TITLE.value -> {
                TitleViewHolder.instance(parent)
            }
            CustomMenuItem.ItemType.TEXT.value -> {
                TextViewHolder.instance(parent)
            }
            CustomMenuItem.ItemType.BUTTON.value -> {
                ButtonViewHolder.instance(parent)
            }
            CustomMenuItem.ItemType.DIVIDER.value -> {
                DividerViewHolder.instance(parent)
            }
            else -> throw IllegalArgumentException("Unknown type=$viewType")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.itemViewType) {
            CustomMenuItem.ItemType.TITLE.value -> {
                // This cast holds because onCreateViewHolder built this holder for the same view
                // type.
                holder as TitleViewHolder
                holder.title.setText(itemList[position].title)
                // The click lambda captures the position given at bind time and looks the item up
                // again when tapped.
                holder.itemView.setOnClickListener {
                    itemClickListener(itemList[position])
                }
            }
            CustomMenuItem.ItemType.TEXT.value -> {
                holder as TextViewHolder
                holder.text.setText(itemList[position].title)
                holder.itemView.setOnClickListener {
                    itemClickListener(itemList[position])
                }
            }
            CustomMenuItem.ItemType.BUTTON.value -> {
                holder as ButtonViewHolder
                holder.title.setText(itemList[position].title)
                // A missing icon becomes resource 0, which clears the image, so a recycled row
                // does not keep the previous item's icon.
                holder.icon.setImageResource(itemList[position].icon ?: 0)
                holder.itemView.setOnClickListener {
                    itemClickListener(itemList[position])
                }
            }
            // A divider sets no click listener, so taps on it never reach itemClickListener.
            CustomMenuItem.ItemType.DIVIDER.value -> {
                // no content
            }
            else -> throw IllegalArgumentException("Unknown type=${holder.itemViewType}")
        }
    }
}
