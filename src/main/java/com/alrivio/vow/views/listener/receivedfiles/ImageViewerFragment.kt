/*
 * Shows a single image: onCreateView inflates the binding, then onViewCreated reads the required
 * image_url argument and has Glide load it into the binding's image view, scaled with fitCenter.
 */
package com.alrivio.vow.views.listener.receivedfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.alrivio.vow.databinding.FragmentImageViewerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageViewerFragment : Hilt_ImageViewerFragment() {
  lateinit var binding: FragmentImageViewerBinding
  private val args: ImageViewerFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentImageViewerBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // navArgs parses lazily, so this first access is where a missing or null image_url throws.
    val imageUrl = args.imageUrl
    // Glide.with(this) ties the request to this fragment's lifecycle.
    Glide.with(this).load(imageUrl).fitCenter().into(binding.imageView)
  }
}
