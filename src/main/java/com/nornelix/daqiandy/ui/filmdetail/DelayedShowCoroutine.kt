/*
 * Coroutine body that waits ten seconds, then asks the view model to download an episode with the
 * captured context, movie type and finish flag; exceptions are only printed.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedShowCoroutine(
    private val vm: VideoContentViewModel,
    private val `$context`: Context,
    private val `$isFinish`: Boolean,
    private val `$movieType`: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            delay(10000L) // 10秒延迟

            vm.downloadEpisode(`$context`, `$movieType`, `$isFinish`)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
