package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Initialize [Handler] asynchronously if possible.
 *
 * @see Handler.Handler(Looper, Callback, boolean)
 */
object MainHandler {
    const val DEFAULT_FLAG: Int = 0

    init {
        // A failure while creating the main thread context is ignored.
        kotlin.runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    /**
     * Creates a new [Handler] for the given [looper] which runs asynchronously if possible.
     *
     * Compared to [Handler] constructor, this function creates [Handler] instance asynchronously
     * if possible.
     */
    fun createHandler(looper: Looper): Handler {
        // On API 28 and newer, the static createAsync factory is called by reflection, so the
        // handler's messages are asynchronous.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Earlier APIs look up the (Looper, Callback, boolean) constructor. Only
            // NoSuchMethodException falls back to a plain synchronous Handler, and any other
            // reflection failure propagates.
            val constructor = try {
                // Constructor taking an async flag, looked up by reflection.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // if the above constructor didn't exist for whatever reason,
                // fallback to the "public" constructor.
                return Handler(looper)
            }
            // A null callback and true for the async flag.
            return constructor.newInstance(
                looper,
                null,
                true
            )
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
