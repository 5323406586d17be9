/*
 * A suspending error callback that accepts an ApiException and leaves all state unchanged.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException

/**不需要做任何事情 */
class NoopScopeCoroutineTwo : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) = Unit
}
