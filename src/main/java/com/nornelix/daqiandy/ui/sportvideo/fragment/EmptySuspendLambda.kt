/*
 * Suspending error handler that ignores the given exception, even null.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import apierror.ApiException

internal suspend fun emptySuspend(exception: ApiException?): Unit {
    // 不处理异常
}
