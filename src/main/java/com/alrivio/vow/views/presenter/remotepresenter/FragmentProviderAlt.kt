/*
 * Hands back the fragment it was constructed with, unchanged.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.fragment.app.Fragment

class FragmentProviderAlt(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
