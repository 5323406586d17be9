/*
 * Suspending function that takes an ApiException and does nothing with it.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

private suspend fun noOpSuspendActionC(e: ApiException) { }
