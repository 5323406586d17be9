/*
 * Public suspending function that ignores its ApiException and returns Unit immediately.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

suspend fun noOpPair(e: ApiException) = Unit
