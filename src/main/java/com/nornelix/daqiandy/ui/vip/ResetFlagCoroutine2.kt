/*
 * Posts false to payStatusLive; postValue lets this run off the main thread.
 */
package com.nornelix.daqiandy.ui.vip

class ResetFlagCoroutine2(private val viewModel: VipViewModel3) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.payStatusLive.postValue(false)
    }

}
