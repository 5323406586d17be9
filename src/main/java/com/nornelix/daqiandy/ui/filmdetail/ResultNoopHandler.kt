/*
 * Takes an API exception and returns at once without handling it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

suspend fun ResultNoopHandler(e: ApiException) {
}
