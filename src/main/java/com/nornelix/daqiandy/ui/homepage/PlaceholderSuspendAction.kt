package com.nornelix.daqiandy.ui.homepage

import apierror.ApiException

/**
 * Takes a nullable ApiException and returns without using it.
 */
suspend fun placeholderSuspendAction(error: ApiException?) {
}
