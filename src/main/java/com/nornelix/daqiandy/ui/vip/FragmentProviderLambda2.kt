package com.nornelix.daqiandy.ui.vip

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the dialog fragment as the view model owner
class FragmentProviderLambda2(
    receiver: PayWaitDialogFragment,
) : Lambda<Any?>(0),
    () -> Any? {
    val thisViewModels: Fragment = receiver

    override fun invoke(): Any? {
        // Returns the dialog fragment itself, so its view models are scoped to it.
        return thisViewModels
    }
}
