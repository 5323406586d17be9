/*
 * Fetches the redeemCodeSales setting through the view model's repository and, on success, saves
 * each non-null config item through AppHelpers. Any other result is ignored.
 */
package com.nornelix.daqiandy.ui.main

import app.util3.AppHelpers
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigItem

class RedeemCodeSalesCoroutine(private val activity: MainViewModel) {
    suspend fun run(){
        val settingRepository = activity.settingRepository
        val handle = settingRepository.submitStringList(arrayOf("redeemCodeSales"))
        if (handle is Success<*>) {
            (handle.data as List<ConfigItem?>?)?.forEach {
                if (it!=null) {
                    AppHelpers.saveRedeemCodeSalesConfig(it)
                }
            }
        }
    }
}
