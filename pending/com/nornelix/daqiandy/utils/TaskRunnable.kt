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

// Runs one of several deferred actions; flag selects the action, target is what it acts on.
class TaskRunnable(
    val target: Any?,
    val value: Boolean,
    val flag: Int
) : Runnable {

    constructor(value: Boolean, target: Any?, flag: Int) : this(target, value, flag)

    /**
     * The flag decides which type target is cast to. A mismatched pairing throws
     * ClassCastException, and any flag outside 0–6 is treated as a LoadEventHolder.
     */
    override fun run() {
        when (flag) {
            0 -> (target as ContextualCallbackDispatcher).let {
                if (value) {
                    it.cancel()
                } else {
                    // Reports the transfer at 100 with zero speed, then stops it, then marks it
                    // finished. The final event is sent before the transfer is torn down.
                    val service = it.owner as WifiDirectTransferService
                    service.updateProgress(
                        WifiDirectTransferEvent(it.payload as String, 100, "0KB/s", 0L, 0, 0)
                    )
                    service.wifiDirectUtils.stopTransfer()
                    service.onTransferFinished()
                }
            }

            1 -> (target as DirectoryReceiveCallback).let {
                if (value) {
                    it.cancel()
                } else {
                    val service = it.service as WifiDirectTransferService
                    val epId = it.epId as String
                    val film = it.film as FilmEntity
                    // Only the list itself is cast; its element type is not checked here.
                    val files = it.files as List<*>
                    val title = it.title as String
                    val poster = it.poster as String
                    val type = it.type as String
                    // The save runs in the service's scope, so run() returns before it completes.
                    service.scope.launch {
                        service.saveReceivedFilm(epId, film, files, title, poster, type)
                    }
                }
            }

            2 -> DetailPlayer.setControlsEnabled(target as DetailPlayer, value)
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
