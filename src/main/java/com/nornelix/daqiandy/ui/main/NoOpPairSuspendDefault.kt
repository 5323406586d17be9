/*
 * Suspending callback that takes an optional API exception, ignores it and returns at once.
 */
package com.nornelix.daqiandy.ui.main

import apierror.ApiException

suspend fun noOpPairSuspendDefault(exception: ApiException?) {}
