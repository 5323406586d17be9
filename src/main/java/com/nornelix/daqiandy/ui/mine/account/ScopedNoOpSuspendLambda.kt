/*
 * A suspend lambda that receives an ApiException and ignores it.
 */
package com.nornelix.daqiandy.ui.mine.account

import apierror.ApiException

internal val ScopedNoOpSuspendLambda: suspend (ApiException) -> Unit = {
}
