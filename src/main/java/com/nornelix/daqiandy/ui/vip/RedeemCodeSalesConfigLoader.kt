/*
 * Asks the holder's lazily created fallback repository for the redeemCodeSales key and saves each
 * returned non-null string through AppHelpers.
 */
package com.nornelix.daqiandy.ui.vip

import app.util3.AppHelpers
import com.nornelix.base.Success

class RedeemCodeSalesConfigLoader(
    private val holder: PremiumPurchaseTaskHolder,
) {
    suspend fun load() {
        val result = holder.fallbackRepository.value.submitStringList(CONFIG_KEYS)
        // A failed result or null data saves nothing.
        if (result is Success) {
            result.data?.filterNotNull()?.forEach {
                AppHelpers.saveRedeemCodeSalesConfig(it)
            }
        }
    }

    private companion object {
        val CONFIG_KEYS = arrayOf(
            "redeemCodeSales",
        )
    }
}
