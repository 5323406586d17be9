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
 * The Wi-Fi direct kinds of the utils TaskRunnable (0: a sent film's transfer end, 1: a received
 * directory's save): no app code constructs this TaskRunnable, and these read members that stand
 * nowhere in the tree (ContextualCallbackDispatcher.cancel, WifiDirectTransferService.updateProgress and
 * onTransferFinished, DirectoryReceiveCallback's epId, film, files, title, poster and type).
 */
class TaskRunnableUnstarted(val target: Any?, val value: Boolean, val kind: Int) {
    fun run() {
        when (kind) {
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
            else -> null
        }
    }
}
