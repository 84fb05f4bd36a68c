/*
 * Supplies list rows for a list of network name strings: each row shows one entry of items and,
 * when tapped, runs onClick, which takes no argument, so the tapped position is not passed on. Row
 * count comes from items, and a single view type means any recycled row can be rebound to any
 * position.
 */
package com.alrivio.vow.views.voxbox.network

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.alrivio.vow.R
import com.alrivio.vow.databinding.ListItemWifiBinding
import com.alrivio.vow.utils.layoutInflater

class NetworksAdapter(
    context: Context,
    val items: List<String>,
    private val onClick: () -> Unit
) : ArrayAdapter<String>(context, R.layout.list_item_wifi) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Bind to the recycled row so its text gets updated, otherwise inflate a new one
        val binding = convertView?.let { ListItemWifiBinding.bind(it) }
            ?: ListItemWifiBinding.inflate(parent.layoutInflater, parent, false)

        (convertView ?: binding.root).apply {
            binding.nameTextView.text = items[position]
            this.setOnClickListener {
                onClick.invoke()
            }
            // This return leaves getView itself, not only the apply block, handing back the
            // recycled or newly inflated row.
            return this
        }
    }

    override fun getCount() = items.size

    override fun getItemViewType(position: Int) = 0

    override fun getViewTypeCount() = 1
}
