/*
 * Declares a suspending function that takes a nullable ApiException and ignores it.
 */
package com.nornelix.daqiandy.ui.filter

import apierror.ApiException

suspend fun emptySuspendLambdaTwoArgs(e: ApiException?) {}
