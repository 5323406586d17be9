package wd

import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult

/**
 * The media client of a cast session. Progress listeners are told on [progressHandler]; requests go to
 * the receiver while a session is connected ([connected]), which it never is here: no cast device is found.
 */
class CastMediaClient {
    @JvmField
    val progressHandler = Handler(Looper.getMainLooper())

    @JvmField
    var connected = false

    @JvmField
    var position = 0L

    @JvmField
    var duration = 0L

    fun isConnected(): Boolean = connected

    /** Tells [listener] the stream position and duration. */
    fun notifyProgress(listener: (Long, Long) -> Unit) = listener(position, duration)

    companion object {
        /** Status code of a request that could not reach a receiver. */
        private const val FAILED = 2100

        /** A request that failed at once, for a client with no session. */
        @JvmStatic
        fun failedRequest(): BasePendingResult<Status> = QueueItemsRequest(null, IntArray(0)).also { it.setResult(Status(FAILED)) }

        /** Sends [request] to the receiver; with none connected it fails. */
        @JvmStatic
        fun send(request: BasePendingResult<Status>) {
            if (!request.isReady) request.setResult(Status(FAILED))
        }
    }
}
