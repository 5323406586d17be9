package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the factory for the view model: the owner's default factory if it has one,
 * else the fragment's default factory.
 */
class ViewModelFactoryDefaultProducer(
    fragment: SportCricketCommentFragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    private val fragment: Fragment = fragment

    override operator fun invoke(): ViewModelProvider.Factory {
        // A Fragment owner implements HasDefaultViewModelProviderFactory, so the fragment fallback
        // applies only to other owner types.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
