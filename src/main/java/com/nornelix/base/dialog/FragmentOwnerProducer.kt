package com.nornelix.base.dialog

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Function that returns the given dialog as the owner `Fragment`.
 * */
class FragmentOwnerProducer(private val thisViewModels: LoginAuthorizationDialog)
    : Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Always returns the same dialog instance it was built with.
     */
    override fun invoke(): Fragment = thisViewModels
}
