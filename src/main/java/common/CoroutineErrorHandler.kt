package common

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Where coroutine failures are reported; reported is cleared at every process start.
 */
object CoroutineErrorHandler {
    var errorCallback: ((Throwable) -> Unit)? = null

    val reported = AtomicBoolean(false)
}
