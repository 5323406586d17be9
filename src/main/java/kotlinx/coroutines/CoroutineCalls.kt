package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The coroutine builders and scope helpers, in the call form the compiled callers use. */
object CoroutineCalls {
    /**
     * Launches block in scope. Bit 1 of mask leaves the context out, as when the caller gave
     * none; the start is always the default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: (CoroutineScope, Continuation<Unit>) -> Any?,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        block = block as suspend CoroutineScope.() -> Unit
    )

    /** A scope on the given context. */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** A scope on the main thread. */
    @JvmStatic
    fun mainScope(): CoroutineScope = MainScope()

    /** A job whose children fail alone. */
    @JvmStatic
    fun supervisorJob(): CompletableJob = SupervisorJob()

    /** Cancels the scope and its children. */
    @JvmStatic
    fun cancelScope(scope: CoroutineScope) = scope.cancel()
}
