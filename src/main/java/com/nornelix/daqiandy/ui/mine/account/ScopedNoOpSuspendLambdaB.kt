/*
 * A second suspend handler that ignores the ApiException it receives.
 */
package com.nornelix.daqiandy.ui.mine.account

import apierror.ApiException

internal val ScopedNoOpSuspendLambdaB: suspend (ApiException) -> Unit = {
}
