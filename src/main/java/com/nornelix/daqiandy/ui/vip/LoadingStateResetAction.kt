/*
 * Coroutine body that posts false to the view model's payStatusLive.
 */
package com.nornelix.daqiandy.ui.vip

class LoadingStateResetAction(private val viewModel: VipViewModel3) {
    suspend operator fun invoke() {
        viewModel.payStatusLive.postValue(false)
    }
}
