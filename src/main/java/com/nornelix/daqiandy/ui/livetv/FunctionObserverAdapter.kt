/*
 * Turns a one-argument function into a LiveData Observer: each change passes the value to the
 * function and drops its result.
 */
package com.nornelix.daqiandy.ui.livetv

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class FunctionObserverAdapter(
    val function: Function1<Any?, Any?>,
    val caseIndex: Int,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two wrappers of the same function compare equal, so they count as one observer.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Matches equals, so equal wrappers hash alike.
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
