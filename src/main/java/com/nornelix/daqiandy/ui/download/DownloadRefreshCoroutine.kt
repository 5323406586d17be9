/*
 * Waits 500 ms, then clears the view model's requesting flag before handing the adapter's current
 * rows to onDownloadStopped.
 */
package com.nornelix.daqiandy.ui.download

import kotlinx.coroutines.delay

internal class DownloadRefreshCoroutine(private val fragment: DownloadFragment) {

    /**
     * 延迟后清除刷新标记，并用当前列表数据重新加载。
     */
    suspend fun run() {
        // 延迟刷新结果
        delay(500)
        fragment.viewModel.requestingFlag.set(false)
        fragment.viewModel.onDownloadStopped(fragment.adapter.data)
    }
}
