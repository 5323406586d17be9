package playback

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread. */
object MainThread {
    @JvmStatic
    val handler: Handler = Handler(Looper.getMainLooper())
}
