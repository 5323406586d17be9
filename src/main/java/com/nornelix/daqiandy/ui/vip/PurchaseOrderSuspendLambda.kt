/*
 * Wraps one order id so invoking it suspends on viewModel.pollOrderStatus.
 */
package com.nornelix.daqiandy.ui.vip

internal class PurchaseOrderSuspendLambda(
    private val viewModel: VipViewModel3,
    private val purchaseOrderId: Long,
) {
    suspend operator fun invoke() {
        viewModel.pollOrderStatus(purchaseOrderId)
    }
}
