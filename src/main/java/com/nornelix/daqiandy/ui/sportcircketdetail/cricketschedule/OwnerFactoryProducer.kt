/*
 * Chooses the view model factory: the lazily resolved owner's default factory when it offers one,
 * otherwise the schedule fragment's own default factory.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// 提供 ViewModelProvider.Factory：优先使用 owner 的默认 factory，否则使用 Fragment 自身的默认 factory
private class OwnerFactoryProducer(
    private val fragment: CricketScheduleFragment,
    private val ownerDelegate: Lazy<Any>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws ClassCastException when the resolved owner is not a ViewModelStoreOwner.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return owner.let {
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
