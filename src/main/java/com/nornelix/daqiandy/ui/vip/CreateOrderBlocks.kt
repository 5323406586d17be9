package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

/** The renew dialog's order with the CPF and name the Brazil pay dialog collected. */
typealias CreateOrderBlock = SubmitPaymentLambda

/** The order's error step: the view model posts the failure itself. */
class CreateOrderErrorBlock(arity: Int, completion: Any?) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
    }
}

/** The order's last step: nothing is left to do. */
class CreateOrderFinallyBlock(arity: Int, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
