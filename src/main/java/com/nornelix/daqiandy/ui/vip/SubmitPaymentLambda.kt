/*
 * Suspend block that submits a purchase to the view model with the payment channel, product and
 * optional identity fields given at construction.
 */
package com.nornelix.daqiandy.ui.vip

class SubmitPaymentLambda(
    private val viewModel: VipPurchaseViewModel,
    private val paymentChannelId: Int,
    private val productId: Long,
    private val idCard: String?,
    private val realName: String?,
    completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        VipPurchaseViewModel.Companion.STATE_IDLE
        viewModel.purchaseProduct(paymentChannelId, productId, idCard, realName)
    }
}
