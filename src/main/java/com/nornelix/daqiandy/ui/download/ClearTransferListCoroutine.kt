/*
 * Empties itemsState, retrying compare-and-set until no concurrent writer intervenes.
 */
package com.nornelix.daqiandy.ui.download

internal suspend fun DownloadViewModel.clearTransferList() {
    while (true) {
        val cur = itemsState.value
        if (itemsState.compareAndSet(cur, emptyList())) break
    }
}
