/*
 * Accepts an API error and does nothing; the body is empty.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import apierror.ApiException

suspend fun EmptyCoroutineTaskB(apiError: ApiException) {
}
