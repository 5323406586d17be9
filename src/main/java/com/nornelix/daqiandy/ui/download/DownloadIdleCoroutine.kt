/*
 * Suspends without doing any work and returns immediately.
 */
package com.nornelix.daqiandy.ui.download

class DownloadIdleCoroutine {

    suspend operator fun invoke() {
        // 默认不处理
    }
}
