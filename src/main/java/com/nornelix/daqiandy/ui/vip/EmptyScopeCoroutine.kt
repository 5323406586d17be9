package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

/**
 * A suspend callable that accepts an ApiException, ignores it and returns Unit.
 */
internal class EmptyScopeCoroutine {
    suspend operator fun invoke(o: ApiException) = Unit
}
