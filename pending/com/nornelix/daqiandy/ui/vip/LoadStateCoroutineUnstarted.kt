/*
 * Unstarted: nothing in the app constructs or calls LoadStateCoroutine, and it reads VipPurchaseViewModel's vipRepository and refreshLive, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.Success

class LoadStateCoroutine(private val viewModel: VipPurchaseViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        // refreshLive becomes true only when the count is above zero, and a null count counts as
        // 0. Failed fetches post nothing.
        when (val result = viewModel.vipRepository.fetchCount()) {
            is Success -> {
                viewModel.refreshLive.postValue((result.data ?: 0) > 0)
            }
            else -> {

            }
        }
    }

}
