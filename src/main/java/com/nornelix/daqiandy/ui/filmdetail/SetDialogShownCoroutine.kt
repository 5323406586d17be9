/*
 * Sets filmReduceTimeActive on the view model, then reports true to the callback.
 */
package com.nornelix.daqiandy.ui.filmdetail

suspend fun activateFilmReduceTime(viewModel: VideoContentViewModel, callback: (canSkip: Boolean) -> Unit) {
    viewModel.filmReduceTimeActive = true
    callback.invoke(true)
}
