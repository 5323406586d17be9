/*
 * Sets the view model's isAdPage flag to false and does nothing else.
 */
package com.nornelix.daqiandy.ui.filmdetail

// 重置 isAdPage 标记
internal suspend fun resetDownloadFlag(viewModel: VideoContentViewModel) {
    viewModel.isAdPage = false
}
