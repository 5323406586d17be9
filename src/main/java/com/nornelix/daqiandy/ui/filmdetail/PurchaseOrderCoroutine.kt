package com.nornelix.daqiandy.ui.filmdetail

/**
 * Polls the status of the given purchase order.
 * */
internal class PurchaseOrderCoroutine(
    private val viewModel: VideoContentViewModel,
    private val purchaseOrderId: Long,
) {
    /**
     * Suspends until pollPayOrderStatus returns; any exception it throws reaches the caller.
     */
    suspend fun run() {
        viewModel.pollPayOrderStatus(purchaseOrderId)
    }

}
