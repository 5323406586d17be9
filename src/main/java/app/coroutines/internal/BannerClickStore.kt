package app.coroutines.internal

import kotlin.coroutines.CoroutineContext

/** Names the coroutine context that an uncaught exception came from, as a suppressed exception. */
class BannerClickStore(@Transient private val context: CoroutineContext) : RuntimeException() {
    override val message: String
        get() = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
