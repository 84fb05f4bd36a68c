/*
 * Shows a web page inside this fragment: onCreateView inflates the binding, then onViewCreated
 * loads the link from the navigation arguments in its WebView and notifies the activity-wide view
 * model.
 */
package com.alrivio.vow.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.alrivio.vow.databinding.FragmentMemberAreaBinding
import com.alrivio.vow.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewFragment: Hilt_WebViewFragment() {

    val args by navArgs<WebViewFragmentArgs>()
    /**
     * Scoped to the host activity, so this fragment shares one instance with the activity and its
     * other fragments.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var viewBinding: FragmentMemberAreaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentMemberAreaBinding.inflate(inflater)

        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.webView.loadUrl(args.link)
        viewBinding.webView.settings.javaScriptEnabled = true
        // Keeps navigation inside this WebView instead of handing links to an external browser
        viewBinding.webView.webViewClient = object : WebViewClient() {}

        // Runs each time the view is recreated, including on return from the back stack.
        mainViewModel.initMemberAreaPage()
    }
}
