/*
 * Suspending ApiException handler with an empty body; the exception is ignored.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

private suspend fun noOpContinuation(it: ApiException) {
}
