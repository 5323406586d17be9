/*
 * Marks the movie at the given position as added through updateAddedState and makes no repository
 * call.
 */
package com.nornelix.daqiandy.ui.recommend

internal suspend fun RecommendViewModel.refreshAfterLibraryUpdate(movieId: Long, position: Int) {
    updateAddedState(position, movieId, true)
}
