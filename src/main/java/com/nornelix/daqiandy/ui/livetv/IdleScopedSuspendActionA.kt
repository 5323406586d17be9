/*
 * Holds a private suspending ApiException handler whose body does nothing.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

private suspend fun idleScopedSuspendActionA(exception: ApiException) {
}
