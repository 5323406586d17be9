/*
 * Receives an ApiException and returns at once, leaving the error unhandled.
 */
package com.nornelix.daqiandy.ui.download

import apierror.ApiException

class DownloadEmptyCoroutine {

    suspend operator fun invoke(exception: ApiException) {
        // 默认不处理
    }
}
