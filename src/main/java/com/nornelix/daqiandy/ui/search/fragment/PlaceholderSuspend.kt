/*
 * Takes an ApiException, ignores it and returns at once with no effect.
 */
package com.nornelix.daqiandy.ui.search.fragment

import apierror.ApiException

class PlaceholderSuspend : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(p1: ApiException) {}
}
