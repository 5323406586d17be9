package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The coroutine builders and scope helpers, in the call form the compiled callers use. */
object i0_2 {
    /**
     * Launches block in scope. Bit 1 of mask leaves the context out, as when the caller gave
     * none; the start is always the default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(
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
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** A scope on the main thread. */
    @JvmStatic
    fun c(): CoroutineScope = MainScope()

    /** A job whose children fail alone. */
    @JvmStatic
    fun d(): CompletableJob = SupervisorJob()

    /** Cancels the scope and its children. */
    @JvmStatic
    fun h(scope: CoroutineScope) = scope.cancel()
}
