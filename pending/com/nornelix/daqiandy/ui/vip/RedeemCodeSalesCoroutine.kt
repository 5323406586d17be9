package com.nornelix.daqiandy.ui.vip

import app.util3.AppHelpers
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.ConfigItem

class RedeemCodeSalesCoroutine(private val viewModel: VipPurchaseViewModel) {
    suspend fun execute() {
        // A result that is not Success casts to null, so saved config stays untouched. Null list
        // items are skipped one by one.
        val result = viewModel.payHelper.value.submitStringList(arrayOf("redeemCodeSales")) as? Success
        result?.let {
            val list = it.data as List<ConfigItem?>?
            list?.forEach { item ->
                item?.let { AppHelpers.saveRedeemCodeSalesConfig(it) }
            }
        }
    }
}
