/*
 * Asks the view model to set the collection entry at the given position to state 0.
 */
package com.nornelix.daqiandy.ui.watchlist

import com.nornelix.daqiandy.bean.WatchCollection

suspend fun CollectionNotifyCoroutine(
    viewModel: WatchlistViewModel,
    position: Int,
    item: WatchCollection
) {
    viewModel.updateCollectionState(0, position, item)
}
