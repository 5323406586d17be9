package com.nornelix.base.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An `Observer` that passes every value to the `target` function.
 * Two such observers are equal when their function delegates are equal,
 * and the hash code is the one of the function delegate.
 */
class DelegatingObserver<T>(private val target: (T) -> Any?): Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = target

    override fun onChanged(value: T) {
        target(value)
    }

    override fun equals(other: Any?): Boolean {
        // Compares only function delegates, so any Observer that is also a FunctionAdapter
        // wrapping the same function counts as equal to this one.
        return other is Observer<*> &&
               other is FunctionAdapter &&
               getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Matches equals, which looks only at the delegate.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
