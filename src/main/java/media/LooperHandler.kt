package media

import android.os.Handler

/** A handler bound to a looper's thread; posts go to that thread. */
class LooperHandler(@JvmField val handler: Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}
