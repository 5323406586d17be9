/*
 * Returns a suspend ApiException handler that does nothing with the exception.
 */
package com.nornelix.daqiandy.app

import apierror.ApiException

fun FetchConfigError(): suspend (ApiException) -> Unit = { }
