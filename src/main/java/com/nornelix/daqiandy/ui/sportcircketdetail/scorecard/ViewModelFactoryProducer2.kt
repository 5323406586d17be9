/*
 * Picks the view model factory. It uses the lazily resolved owner's default factory when the owner
 * provides a default factory and that factory is non-null. In every other case it uses the given
 * fragment's own default factory.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducer2(
    private val thisViewModels: CricketScoreCardTeamFragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            val factory = owner.defaultViewModelProviderFactory
            factory ?: thisViewModels.defaultViewModelProviderFactory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
