/*
 * Returns the wrapped RenewVipDialog as a Fragment on every invocation.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val thisViewModels: RenewVipDialog) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
