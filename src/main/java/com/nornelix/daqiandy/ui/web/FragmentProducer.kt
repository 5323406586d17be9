/*
 * Returns the same WebViewFragment on every call, as an owner source.
 */
package com.nornelix.daqiandy.ui.web

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: WebViewFragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
