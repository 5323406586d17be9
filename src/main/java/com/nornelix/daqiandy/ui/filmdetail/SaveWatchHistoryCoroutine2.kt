/*
 * Coroutine body that reports watch history through the film repository and sets view model flags
 * from the outcome. Success, ErrorResult and a thrown exception each set isDefaultSpeed to true.
 * Only Success also resets changedEpisodeId to -1, and exceptions are logged through logCrash.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.logging2.AppHelper
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.SaveWatchHistoryBody
import kotlinx.coroutines.CoroutineScope

class SaveWatchHistoryCoroutine2(
    private val vm: VideoContentViewModel,
    private val `$saveWatchHistoryBody`: SaveWatchHistoryBody,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resultBean = vm.filmRepository.reportWatchHistory(`$saveWatchHistoryBody`)
            if (resultBean !is Success) {
                if (resultBean is ErrorResult) {
                    vm.isDefaultSpeed = true
                }
            } else {
                vm.isDefaultSpeed = true
                vm.changedEpisodeId = -1L
            }
        } catch (e: Exception) {
            AppHelper.logCrash(e)
            vm.isDefaultSpeed = true
        }
    }
}
