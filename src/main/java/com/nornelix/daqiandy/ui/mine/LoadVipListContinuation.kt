/*
 * Starts the view model's ad loading, then asks for VIP permissions and posts them to vipList when
 * the request succeeds. Any other result is ignored.
 */
package com.nornelix.daqiandy.ui.mine

import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.VipPermission

internal class LoadVipListContinuation(
    private val viewModel: MineViewModel,
) {
    suspend operator fun invoke() {
        var vipCodeBeans: MutableList<VipPermission>? = null

        // This runs before the permission request, so it happens whatever that request returns.
        viewModel.loadAds()

        when (val result = viewModel.vipRepository.getVipPermissions("")) {
            is Success -> {
                result.data?.let {
                    vipCodeBeans = it as MutableList<VipPermission>
                    viewModel.vipList.postValue(vipCodeBeans)
                }
            }
            else -> {}
        }
    }
}
