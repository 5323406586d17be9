/*
 * Declares a private suspend function that accepts an API exception and ignores it.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

private suspend fun emptySuspendLambdaTwoArg(exception: ApiException) {}
