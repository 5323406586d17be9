/*
 * Sets the view model's maxRetry counter back to zero.
 */
package com.nornelix.daqiandy.ui.filmdetail

fun resetCountCoroutine(viewModel: VideoContentViewModel) {
    viewModel.maxRetry = 0
}
