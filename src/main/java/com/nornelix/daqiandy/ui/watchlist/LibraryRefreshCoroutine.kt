/*
 * Marks the library item at the given position as present, through the view model.
 */
package com.nornelix.daqiandy.ui.watchlist

import com.nornelix.daqiandy.bean.WatchLib

suspend fun LibraryRefreshCoroutine(
    viewModel: WatchlistViewModel,
    item: WatchLib,
    position: Int
) {
    viewModel.updateLibraryExists(item, true, position)
}
