package app.coroutine

/** An indexed set of context elements, each under its own key. */
interface CoroutineContext {
    fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R

    operator fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E?

    fun minusKey(key: CoroutineContextKey<*>): CoroutineContext

    operator fun plus(context: CoroutineContext): CoroutineContext
}

/** A context of one element. */
interface CoroutineContextElement : CoroutineContext {
    val key: CoroutineContextKey<*>
}

/** The key of a context element of type E. */
interface CoroutineContextKey<E : CoroutineContextElement>
