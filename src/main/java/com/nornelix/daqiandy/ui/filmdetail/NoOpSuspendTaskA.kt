/*
 * Accepts an ApiException and ignores it; the body does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

suspend fun NoOpSuspendTaskA(
    error: ApiException,
) {
    // 空实现
}
