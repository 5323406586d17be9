/*
 * An empty suspending error handler that ignores the ApiException it receives.
 */
package com.nornelix.daqiandy.devicefeature

import apierror.ApiException

val EmptySuspendAction3: suspend (ApiException) -> Unit = {}
