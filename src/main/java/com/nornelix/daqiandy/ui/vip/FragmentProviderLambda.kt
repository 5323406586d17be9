/*
 * Supplies the RenewRemindDialog it was built with, typed as a plain Fragment.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.fragment.app.Fragment

/**
 * ViewModel owner的Lambda提供者
 */
class FragmentProviderLambda(private val fragment: RenewRemindDialog) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
