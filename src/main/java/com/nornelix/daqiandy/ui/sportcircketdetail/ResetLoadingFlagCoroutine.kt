/*
 * Clears the view model's ads-loading flag when run as a suspend function.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

class ResetLoadingFlagCoroutine(private val viewModel: CricketViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.isAdsLoading.set(false)
    }
}
