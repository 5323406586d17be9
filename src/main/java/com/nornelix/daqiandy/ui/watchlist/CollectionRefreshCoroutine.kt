/*
 * Asks the view model to set the collection entry at the given position to state 1.
 */
package com.nornelix.daqiandy.ui.watchlist

import com.nornelix.daqiandy.bean.WatchCollection

suspend fun CollectionRefreshCoroutine(
    viewModel: WatchlistViewModel,
    position: Int,
    item: WatchCollection
) {
    viewModel.updateCollectionState(1, position, item)
}
