package kotlinx.coroutines

import app.coroutine.CoroutineContext
import app.coroutine.CoroutineContextElement
import app.coroutine.CoroutineContextKey
import app.coroutine.EmptyCoroutineContext

/**
 * Folding steps of contexts. Mode 5 adds one element to the context folded so far: an element
 * under the same key is replaced.
 */
class a0_2(@JvmField val mode: Int) : (CoroutineContext, CoroutineContextElement) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContextElement): CoroutineContext {
        require(mode == 5) { "unknown mode $mode" }
        val removed = acc.minusKey(element.key)
        return if (removed === EmptyCoroutineContext) element else Combined(removed, element)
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
            if (context === EmptyCoroutineContext) this else context.fold(this as CoroutineContext, a0_2(5))
    }
}
