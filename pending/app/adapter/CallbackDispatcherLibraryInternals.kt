package app.adapter

import app.mainthread.d_2

/**
 * The branch moved out of [CallbackDispatcher] that is kotlinx.coroutines' own: the main-thread
 * dispatcher's timeout callback removal. It stays out of the build.
 */
class CallbackDispatcherLibraryInternals(val payload: Any?, val context: Any?, val kind: Int) {
    fun invoke(p1: Any?): Any? {
        when (kind) {

            else -> {
                val handlerContext = payload as d_2
                handlerContext.b.removeCallbacks(context as Runnable)
                return Unit
            }
        }
    }
}
