package com.nornelix.daqiandy.ui.vip

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the dialog as the view model owner
class FragmentOwnerLambda2(
    receiver: VipRedeemDialog,
) : Lambda<Any?>(0),
    () -> Any? {
    val thisViewModels: Fragment = receiver

    override fun invoke(): Any? {
        // Returns the dialog itself, so its view models are scoped to it.
        return thisViewModels
    }
}
