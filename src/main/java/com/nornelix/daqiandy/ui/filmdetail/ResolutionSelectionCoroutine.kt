/*
 * Hands the selection in videoList over to the pending episodeNumber, keeping selectedVideoIndex
 * in step, and then clears episodeNumber.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.MovieResult

internal suspend fun ResolutionSelectionCoroutine(
    viewModel: VideoContentViewModel,
    videoList: List<MovieResult.VideoBean>,
    it: ApiException
) {
    AppHelper.logInfoTagged("resolutionIndexChangeTemp==222==${viewModel.episodeNumber}===${viewModel.selectedVideoIndex}")
    // Move the selection flag from the current entry to the pending one
    if (viewModel.episodeNumber != null) {
        // selectedVideoIndex must be non-null and both indexes must be in range, or this throws.
        // For example, selected 0 and pending 2 clears entry 0, sets entry 2 and makes the index
        // 2.
        videoList[viewModel.selectedVideoIndex!!].isSelected = false
        viewModel.selectedVideoIndex = viewModel.episodeNumber
        videoList[viewModel.selectedVideoIndex!!].isSelected = true
        viewModel.episodeNumber = null
    }
}
