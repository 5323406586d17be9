/*
 * Takes an ApiException and ignores it, because the body is empty.
 */
package com.nornelix.daqiandy.ui.search

import apierror.ApiException

@Suppress("FunctionName")
private suspend fun IdleSuspendCoroutine2(it: ApiException) {
}
