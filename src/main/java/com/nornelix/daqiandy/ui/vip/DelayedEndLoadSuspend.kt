/*
 * Suspends for delayTime milliseconds, then tells the payment dialog's view model to end its
 * loading state.
 */
package com.nornelix.daqiandy.ui.vip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedEndLoadSuspend(
    val delayTime: Long,
    val dialog: VipPaymentDialog
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(delayTime)
        dialog.viewModel.endLoad()
    }
}
