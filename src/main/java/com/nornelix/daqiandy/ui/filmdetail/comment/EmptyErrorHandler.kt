/*
 * An error callback that ignores the ApiException, so failures pass silently.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import apierror.ApiException

class EmptyErrorHandler : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(p1: ApiException) {}
}
