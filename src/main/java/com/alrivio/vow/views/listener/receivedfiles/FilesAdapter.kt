package com.alrivio.vow.views.listener.receivedfiles

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alrivio.vow.R
import com.alrivio.vow.databinding.ListItemFileBinding

class FilesAdapter(
    private val items: List<FileItem>,
    private val itemClickListener: (FileItem) -> Unit
) :
    RecyclerView.Adapter<FilesAdapter.FileViewHolder>() {

        /**
         * Reassigned on every inflate, so it only refers to the latest row; each holder keeps its
         * own views.
         */
        lateinit var binding: ListItemFileBinding

    // View holder class
    inner class FileViewHolder(view: ListItemFileBinding) : RecyclerView.ViewHolder(view.root) {
        val textView: TextView = view.textView
        val imageView: ImageView = view.imageView
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): FileViewHolder {
        // Create a new view
        binding =
            ListItemFileBinding.inflate(android.view.LayoutInflater.from(parent.context))
        return  FileViewHolder(binding)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return items.size
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        // Get element from your dataset at this position and replace the contents of the view with that element
        val item = items[position]
        holder.textView.text = item.file.name
        if (item.isPdf) {
            Glide.with(holder.itemView.context).clear(holder.imageView)
            holder.imageView.setImageResource(R.drawable.ic_pdf)
        } else {
            // Glide decodes non-PDF files as images straight from disk, off the main thread.
            Glide.with(holder.itemView.context).load(item.file).into(holder.imageView)
        }
        // Reset on every bind so a recycled holder reports the item it now shows, not an earlier
        // one.
        holder.itemView.setOnClickListener {
            itemClickListener(item)
        }

    }
}
