/*
 * On a refresh error, marks the item at position for movieId as not added; the error itself goes
 * unused.
 */
package com.nornelix.daqiandy.ui.recommend

import apierror.ApiException

internal suspend fun RecommendViewModel.onRefreshError(position: Int, movieId: Long, error: ApiException) {
    updateAddedState(position, movieId, false)
}
