/*
 * Waits delayTime milliseconds, then ends loading on the dialog's view model; cancelling the
 * coroutine during the delay skips endLoad.
 */
package com.nornelix.daqiandy.ui.vip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class EndLoadDelayCoroutine(private val delayTime: Long, private val dialog: RenewVipDialog) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayTime)
        dialog.viewModel.endLoad()
    }

}
