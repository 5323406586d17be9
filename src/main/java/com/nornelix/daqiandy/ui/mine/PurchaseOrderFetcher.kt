/*
 * Suspend callback that calls payResultFailureRetry on the view model with the order id given at
 * construction.
 */
package com.nornelix.daqiandy.ui.mine

class PurchaseOrderFetcher(private val viewModel: MineViewModel, private val purchaseOrderId: Long) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.payResultFailureRetry(purchaseOrderId)
    }
}
