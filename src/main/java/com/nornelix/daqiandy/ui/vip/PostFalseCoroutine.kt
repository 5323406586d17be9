package com.nornelix.daqiandy.ui.vip

/**
 * Posts false to the view model's payStatusLive; postValue allows this from any thread.
 */
internal class PostFalseCoroutine(private val viewModel: VipViewModel3) {
    suspend operator fun invoke() {
        viewModel.payStatusLive.postValue(false)
    }
}
