package com.nornelix.daqiandy.ui.sportcircket

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory, else the fragment's.
internal fun DefaultFactoryLambda(
    fragment: Fragment,
    owner: Lazy<ViewModelStoreOwner>,
): ViewModelProvider.Factory =
    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
