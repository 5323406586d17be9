/*
 * Clears the TV view model's isLoading flag by setting it to false.
 */
package com.nornelix.daqiandy.ui.sportlive

suspend fun ResetLoadingFlag(viewModel: SportLiveTVViewModel) {
    viewModel.isLoading.set(false)
}
