/*
 * Suspending action that posts false to payStatusLive, which postValue allows from any thread.
 */
package com.nornelix.daqiandy.ui.vip

class ResetLoadingCoroutine(
    private val viewModel: VipViewModel3
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.payStatusLive.postValue(false)
    }

}
