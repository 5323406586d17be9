/*
 * Unstarted: nothing in the app constructs or calls RedeemCodeSalesCoroutine, and it reads the view model's payHelper (the main screen's RedeemCodeSalesCoroutine in ui/main is the one the app runs), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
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
