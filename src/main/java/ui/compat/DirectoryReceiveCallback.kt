package ui.compat

import android.os.SystemClock
import app.analytics.WifiDirectTransferEvent
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import kotlinx.coroutines.launch
import zip.ResourceHolder

/**
 * What a Wi-Fi Direct receive reports to: its progress, end and failure go out as the transfer
 * service's events (role 1, the receiver); at the end the received film and its subtitles are
 * stored through the service before the done event, which carries the film.
 */
class DirectoryReceiveCallback {
    var service: WifiDirectTransferService? = null
    var episodeId: String = ""
    var film: FilmEntity? = null
    var subtitles: List<SubtitleEntity> = emptyList()
    var sourceLocalPath: String = ""
    var targetDirectory: String = ""
    var originPackageName: String = ""

    private val startTime = SystemClock.elapsedRealtime()
    private var lastPercent = -1

    fun onProgress(received: Long, total: Long) {
        val percent = if (total > 0) (received * 100 / total).toInt() else 100
        if (percent == lastPercent) return
        lastPercent = percent
        service?.publishProgress(
            WifiDirectTransferEvent(episodeId, percent, ResourceHolder.transferSpeed(received, startTime), total, 2, 1)
        )
    }

    fun onSuccess(total: Long) {
        val service = service ?: return
        val film = film ?: return onError("film is empty")
        service.scope.launch {
            service.saveReceivedFilm(film, subtitles, sourceLocalPath, targetDirectory, originPackageName)
            service.publishProgress(WifiDirectTransferEvent(episodeId, 100, "0KB/s", total, 0, 1, filmEntity = film))
            service.stopTransfer()
        }
    }

    fun onError(message: String) {
        val service = service ?: return
        service.notifyError(1, episodeId, message)
        service.stopTransfer()
    }
}
