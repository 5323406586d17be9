/*
 * Hands back the same LiveTvFragment2 on every call, typed as a plain Fragment.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: LiveTvFragment2) : () -> Fragment {
  override operator fun invoke(): Fragment = fragment
}
