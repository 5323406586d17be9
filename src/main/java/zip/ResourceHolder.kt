package zip

import android.content.Context
import android.os.SystemClock
import app.analytics.WifiDirectTransferEvent
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService

/**
 * What a Wi-Fi Direct send works on: the transfer service ([context]), the episode being sent and
 * the film's local directory. The helper's send reports its progress, end and failure here, and
 * they go out as the service's transfer events (role 0, the sender).
 */
class ResourceHolder(val context: Context, val episodeId: String, val directoryPath: String) {
    val primary: Any get() = context
    val secondary: Any get() = episodeId
    val tertiary: Any get() = directoryPath

    private val startTime = SystemClock.elapsedRealtime()
    private var lastPercent = -1

    private val service: WifiDirectTransferService? get() = context as? WifiDirectTransferService

    /** A progress event (status 2) each time the sent share reaches a new whole percent. */
    fun onProgress(sent: Long, total: Long) {
        val percent = if (total > 0) (sent * 100 / total).toInt() else 100
        if (percent == lastPercent) return
        lastPercent = percent
        service?.publishProgress(
            WifiDirectTransferEvent(episodeId, percent, transferSpeed(sent, startTime), total, 2, 0)
        )
    }

    /** Everything was sent: status 0, and the service stops. */
    fun onSuccess(total: Long) {
        val service = service ?: return
        service.publishProgress(WifiDirectTransferEvent(episodeId, 100, "0KB/s", total, 0, 0))
        service.stopTransfer()
    }

    fun onError(message: String) {
        val service = service ?: return
        service.notifyError(0, episodeId, message)
        service.stopTransfer()
    }

    companion object {
        /** Bytes moved since [startTime], as "<n>KB/s" like the transfer events' "0KB/s". */
        fun transferSpeed(bytes: Long, startTime: Long): String {
            val elapsedMs = (SystemClock.elapsedRealtime() - startTime).coerceAtLeast(1L)
            return "${bytes * 1000 / elapsedMs / 1024}KB/s"
        }
    }
}
