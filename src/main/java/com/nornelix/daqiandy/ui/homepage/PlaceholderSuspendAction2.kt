/*
 * Accepts an ApiException and returns without doing anything with it.
 */
package com.nornelix.daqiandy.ui.homepage

import apierror.ApiException

suspend fun PlaceholderSuspendAction2(e: ApiException) {
}
