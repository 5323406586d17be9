/*
 * Suspend handler that takes an ApiException and ignores it entirely.
 */
package com.nornelix.daqiandy.ui.shortplay

import apierror.ApiException

internal suspend fun EmptySuspendCoroutine(throwable: ApiException) {
}
