package com.nornelix.daqiandy.utils

import app.analytics.WifiDirectTransferEvent
import android.content.Context
import camera.CameraController
import camera.CameraRunnable
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.inmobi.media.ni
import control.LoadEventHolder
import dispatch.CameraClosedException
import executors.TaskExecutors
import futures.TaskFutures
import kotlinx.coroutines.launch
import app.dispatch4.PlayerComponent
import ui.compat.DirectoryReceiveCallback
import app.dispatch5.DispatchRunnable

/**
 * Outside libraries' own deferred actions that were folded into the utils TaskRunnable: kind 3, an ad
 * SDK's system helper; 4, media3's player (its scrubbing flag and message 23); 5, the InMobi SDK; 6 and
 * the last branch, CameraX's camera controller and camera control (retry open, pending futures). No app
 * code constructs them.
 */
class TaskRunnableLibraryInternals(val target: Any?, val value: Boolean, val kind: Int) {
    fun run() {
        when (kind) {
            3 -> com.mbridge.msdk.system.a_2.d(target as com.mbridge.msdk.system.a_2, value)
            4 -> (target as PlayerComponent).let {
                val player = it.player.a
                // Writes and notifies only when the value actually changes, so repeated calls send
                // no duplicate message.
                if (player.a0 != value) {
                    player.a0 = value
                    player.m.e(23, androidx.media3.exoplayer.e0_2(value))
                }
            }
            5 -> ni.a(target as Context, value)
            6 -> (target as CameraController).let {
                it.enabled = value
                // Enabling retries opening only from states 4 or 5; disabling just clears the
                // flag.
                if (value && (it.state == 4 || it.state == 5)) {
                    it.retryOpen(false)
                }
            }
            else -> {
                (target as LoadEventHolder).let {
                    // Unchanged state is a no-op, so pending work is not resubmitted and the
                    // callback is not failed twice.
                    if (it.active == value) {
                        return
                    }
                    it.active = value

                    if (value) {
                        if (it.pending) {
                            val controller = it.controller
                            TaskFutures.wrap(TaskExecutors.execute(CameraRunnable(controller, 0)))
                                .addListener(DispatchRunnable(it, 27), it.executor)
                            // Cleared after submitting, so the pending work runs once per
                            // activation.
                            it.pending = false
                        }
                    } else {
                        val exception = CameraClosedException("The camera control has became inactive.")
                        val callback = it.pendingCallback
                        if (callback != null) {
                            callback.fail(exception)
                            // Cleared after failing so the same callback is never failed again.
                            it.pendingCallback = null
                        }
                    }
                }
            }
        }
    }
}
