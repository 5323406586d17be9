package wd

import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult

/**
 * The media client of a cast session. Progress listeners are told on [b]; requests go to the
 * receiver while a session is connected ([c]), which it never is here: no cast device is found.
 */
class g_2 {
    @JvmField
    val b = Handler(Looper.getMainLooper())

    @JvmField
    var c = false

    @JvmField
    var position = 0L

    @JvmField
    var duration = 0L

    fun K(): Boolean = c

    /** Tells [listener] the stream position and duration. */
    fun J(listener: (Long, Long) -> Unit) = listener(position, duration)

    companion object {
        /** Status code of a request that could not reach a receiver. */
        private const val FAILED = 2100

        /** A request that failed at once, for a client with no session. */
        @JvmStatic
        fun A(): BasePendingResult<Status> = j_2(null, IntArray(0)).also { it.setResult(Status(FAILED)) }

        /** Sends [request] to the receiver; with none connected it fails. */
        @JvmStatic
        fun L(request: BasePendingResult<Status>) {
            if (!request.isReady) request.setResult(Status(FAILED))
        }
    }
}
