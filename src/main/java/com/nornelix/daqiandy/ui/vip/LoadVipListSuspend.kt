/*
 * Fetches VIP permissions with an empty argument and posts the data to the view model's
 * actionEvent only when the call succeeds with non-null data; any other outcome is dropped
 * silently.
 */
package com.nornelix.daqiandy.ui.vip

import com.nornelix.base.Success

class LoadVipListSuspend(private val viewModel: VipViewModel2) {
    suspend operator fun invoke() {
        when (val result = viewModel.paymentSourceLazy.value.getVipPermissions("")) {
            is Success -> {
                val vipData = result.data
                if (vipData != null){
                    viewModel.actionEvent.postValue(vipData)
                }
            }

            else -> {}
        }
    }
}
