/*
 * Returns the fragment's arguments bundle, or throws IllegalStateException naming the fragment
 * when none was set.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
