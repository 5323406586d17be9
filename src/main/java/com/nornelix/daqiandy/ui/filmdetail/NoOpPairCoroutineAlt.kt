/*
 * Private counterpart that likewise ignores its ApiException and returns Unit at once.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

private suspend fun noOpPair2Coroutine(e: ApiException) = Unit
