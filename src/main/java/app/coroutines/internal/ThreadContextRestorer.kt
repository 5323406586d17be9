package app.coroutines.internal

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext as i_2

/**
 * Saves the values of thread context elements and restores them later.
 */
internal class ThreadContextRestorer(
    size: Int,
    private val context: i_2
) {
    private val values = arrayOfNulls<Any>(size)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
    /**
     * Elements are restored in reverse order of saving, so nested values unwind last-in,
     * first-out.
     */
    private var elementCount = 0 // index of the next element to save

    /**
     * Stores [value] saved for the element [key].
     */
    fun saveElement(key: ThreadContextElement<*>, value: Any?) {
        // There is no bounds check; callers must save at most size elements.
        values[elementCount] = value
        elements[elementCount] = key as ThreadContextElement<Any?>
        elementCount++
    }

    /**
     * Traverses elements in reverse order (so that the last inserted element is first out),
     * restoring values for each of the [elements].
     */
    fun restoreContext(ctx: i_2) {
        for (index in elements.indices.reversed()) {
            val threadLocalElement = elements[index]!!
            val oldValue = values[index]
            threadLocalElement.restoreThreadContext(ctx, oldValue)
        }
    }
}
