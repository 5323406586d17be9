/*
 * Posts false to payStatusLive; postValue allows calling it from a background thread.
 */
package com.nornelix.daqiandy.ui.vip

class ResetFlagCoroutine(private val viewModel: VipViewModel3) {
    suspend fun execute() {
        viewModel.payStatusLive.postValue(false)
    }
}
