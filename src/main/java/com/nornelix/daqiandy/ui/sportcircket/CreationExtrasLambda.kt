package com.nornelix.daqiandy.ui.sportcircket

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras, else the owner's default extras, else empty extras.
internal fun CreationExtrasLambda(
    extrasProducer: Function0<CreationExtras>?,
    owner: Lazy<ViewModelStoreOwner>,
): CreationExtras =
    extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
