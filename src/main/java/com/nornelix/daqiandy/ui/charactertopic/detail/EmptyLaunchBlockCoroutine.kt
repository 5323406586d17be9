/*
 * Error block passed to launch by the detail activity; ignores the exception.
 */
package com.nornelix.daqiandy.ui.charactertopic.detail

import apierror.ApiException

suspend fun emptyLaunchBlockCoroutine(e: ApiException) {

}
