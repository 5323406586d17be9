/*
 * Suspend handler that takes an ApiException and does nothing with it.
 */
package com.nornelix.daqiandy.ui.ads

import apierror.ApiException

suspend fun noOpCoroutine(apiException: ApiException) {}
