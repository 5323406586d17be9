/*
 * Adapts a (Any?) -> Unit function into a LiveData Observer. Equality and hashCode go through the
 * wrapped function, so two wrappers around one function count as the same observer when added or
 * removed.
 */
package com.nornelix.daqiandy.ui.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数包装成 Observer：仅转发收到的值，按所包的函数判断相等。
 */
class FunctionObserver(
    val function: (Any?) -> Unit,
    val kind: Int,
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) {
        function(value)
    }
    override fun getFunctionDelegate(): Function<*> = function
}
