/*
 * Loads the VIP passport configs for types 3 and 4 through the main view model's vipRepository and
 * applies the first two entries of a Success result. The first entry may post a notice, and the
 * second sets a stored on/off switch. A failed result, a null list or an empty list changes
 * nothing.
 */
package com.nornelix.daqiandy.ui.main

import app.logging2.AppHelper
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.VipPaySomeConfigListBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.vip.VipRepository

class VipConfigLoader(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val response = getVipRepository(viewModel).getPassportConfigs(toPayConfigInfo(viewModel))
        if (response is Success<*>) {
            val list = response.data as List<VipPaySomeConfigListBean>?
            if (list != null && list.isNotEmpty()) {
                val isitiesBeanList = list.get(0)
                val loading = isitiesBeanList.onOff
                val owner = isitiesBeanList.content
                // The notice is posted only when the first entry's onOff is true and its content
                // is non-empty; content of length zero posts nothing.
                if (loading == true && owner != null) {
                    val length = owner.length > 0
                    if (length) {
                        viewModel.vipNoticeLiveData.postValue(owner)
                    }
                }
                val size = list.size
                // With a single entry the stored switch is left alone, and a null onOff on the
                // second entry is skipped too.
                if (size > 1) {
                    val isitiesBeanList2 = list.get(1)
                    val result = isitiesBeanList2.onOff
                    if (result != null) {
                        val flag = result
                        AppHelper.putBooleanValue(ConfigKeys.mmkv, ConfigKeys.vipSomeOnOffKey, flag)
                    }
                }
            }
        }
    }

    companion object {
        private fun getVipRepository(viewModel: MainViewModel): VipRepository {
            return viewModel.vipRepository
        }

        private fun toPayConfigInfo(viewModel: MainViewModel): ArrayList<Int> {
            return arrayListOf(3, 4)
        }
    }
}
