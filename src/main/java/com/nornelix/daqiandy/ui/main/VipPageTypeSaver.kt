/*
 * Refreshes the pay page type kept in VipConfig's MMKV store, requesting it by app channel at most
 * once per calendar day.
 */
package com.nornelix.daqiandy.ui.main

import app.logging2.AppHelper
import app.support2.AppUtils
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.PayPageBean
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.utils.DateUtils

class VipPageTypeSaver(private val mainViewModel: MainViewModel) {
    suspend operator fun invoke() {
        val mmkv = VipConfig.mmkv.apply { enableAutoKeyExpire(0) }
        val decodeInt = mmkv.decodeInt("vip_page_type")

        // Fetch the pay page type at most once per day
        if (decodeInt == 0 || !DateUtils.isSameDay(AppHelper.getLongValueOrDefault(mmkv, VipConfig.channelTipTimestampKey, 0L), System.currentTimeMillis())) {
            val response = mainViewModel.vipRepository.getPaymentType(AppUtils.getAppMetaData(AppContextHelper.getApp(), "UMENG_CHANNEL"))
            if (response is Success<*>) {
                val data = response.data as PayPageBean?

                AppHelper.putIntValue(mmkv, "vip_page_type", data?.paymentType ?: 2)
                AppHelper.putLongValue(mmkv, VipConfig.channelTipTimestampKey, System.currentTimeMillis())
            }
        }
    }
}
