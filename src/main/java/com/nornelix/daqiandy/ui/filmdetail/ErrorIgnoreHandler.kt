/*
 * Takes an API exception and returns Unit without acting on it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

suspend fun ErrorIgnoreHandler(e: ApiException) = Unit
