/*
 * Suspending handler that takes an ApiException and ignores it.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.squads

import apierror.ApiException

suspend fun adEventSuspendLambda(it: ApiException) { }
