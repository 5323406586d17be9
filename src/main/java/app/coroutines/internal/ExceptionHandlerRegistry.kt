package app.coroutines.internal

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.ServiceLoader

/** The coroutine exception handlers that the platform registers as services. */
object ExceptionHandlerRegistry {
    @JvmField
    val handlers: List<CoroutineExceptionHandler> =
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
}
