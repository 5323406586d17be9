/*
 * Context key equal to another exactly when their wrapped ThreadLocals are equal.
 */
package app.coroutines.internal

import app.coroutine.CoroutineContextElement
import app.coroutine.CoroutineContextKey

internal data class ThreadLocalKey(private val threadLocal: ThreadLocal<*>) : CoroutineContextKey<CoroutineContextElement>
