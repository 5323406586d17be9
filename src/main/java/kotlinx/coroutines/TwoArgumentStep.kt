package kotlinx.coroutines

import apierror.ApiException
import app.coroutine.CoroutineContext
import app.coroutine.CoroutineContextElement
import app.coroutine.CoroutineContextKey
import app.coroutine.EmptyCoroutineContext

/**
 * Two-argument steps chosen by mode. Mode 5 folds contexts: it adds one element to the context
 * folded so far, replacing an element under the same key. Mode 9 makes the ApiException of an
 * error code and message (HandleExceptionUtil's error factory).
 */
class TwoArgumentStep(@JvmField val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (mode) {
        5 -> {
            val acc = first as CoroutineContext
            val element = second as CoroutineContextElement
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else Combined(removed, element)
        }
        9 -> ApiException(first as Int, second as String?)
        else -> throw IllegalArgumentException("unknown mode $mode")
    }

    /** A context of the elements of [left] and then [element]. */
    private class Combined(val left: CoroutineContext, val element: CoroutineContextElement) : CoroutineContext {
        override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
            operation(left.fold(initial, operation), element)

        override fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E? =
            element[key] ?: left[key]

        override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext {
            if (element[key as CoroutineContextKey<CoroutineContextElement>] != null) return left
            val newLeft = left.minusKey(key)
            return when {
                newLeft === left -> this
                newLeft === EmptyCoroutineContext -> element
                else -> Combined(newLeft, element)
            }
        }

        override fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else context.fold(this as CoroutineContext) { acc, e -> TwoArgumentStep(5)(acc, e) as CoroutineContext }
    }
}
