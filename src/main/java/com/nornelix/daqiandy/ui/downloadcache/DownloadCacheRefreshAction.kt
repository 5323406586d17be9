/*
 * Waits 500 ms, clears the view model's requesting flag, then reports the adapter's current rows
 * to onDownloadStopped.
 */
package com.nornelix.daqiandy.ui.downloadcache

import kotlinx.coroutines.delay

internal suspend fun DownloadCacheActivity.refreshDownloadCache() {
    delay(500)
    viewModel.requestingFlag.set(false)
    viewModel.onDownloadStopped(downloadAdapter.data)
}
