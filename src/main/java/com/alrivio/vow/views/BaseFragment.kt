/*
 * Gives fragments a view binding that exists only between onCreateView and onDestroyView, and a
 * disposable container that is emptied along with the view. Subclasses build the binding in
 * getViewBinding; onCreateView stores it and returns its root view.
 */
package com.alrivio.vow.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    protected var binding: VB? = null

    protected val disposables = CompositeDisposable()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing subscriptions before the binding is dropped keeps them from updating released
        // views; clear, unlike dispose, lets the same container accept new subscriptions when the
        // view is created again.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    abstract fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): VB

}
