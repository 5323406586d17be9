package com.nornelix.daqiandy.ui.filmdetail

/**
 * Zeroes maxRetry so later retry counting starts again from zero.
 */
fun resetCountCoroutine(viewModel: FilmDetailViewModel2) {
    viewModel.maxRetry = 0
}
