/*
 * Adapts a Kotlin function to a LiveData Observer so that each new value goes straight to that
 * function. Equality and hash code go by the wrapped function, not by the wrapper. Two wrappers
 * around the same lambda therefore count as the same observer, for example when an observer is
 * removed.
 */
package com.nornelix.daqiandy.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit, private val kind: Int) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        when (kind) {
            0  -> function.invoke(value)
            1  -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Returns false unless the other object is both an Observer and a FunctionAdapter. Otherwise
     * the two are equal exactly when their wrapped functions are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0  -> {
                when (other) {
                    !is Observer<*> -> false
                    !is FunctionAdapter -> false
                    else -> getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
                }
            }
            1  -> {
                when (other) {
                    !is Observer<*> -> false
                    !is FunctionAdapter -> false
                    else -> getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
                }
            }
            else -> {
                when (other) {
                    !is Observer<*> -> false
                    !is FunctionAdapter -> false
                    else -> getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
                }
            }
        }
    }

    /**
     * Uses the wrapped function's hash, so two wrappers that are equal under equals also share a
     * hash code.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0  -> getFunctionDelegate().hashCode()
            1  -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }

    /**
     * Returns the lambda passed to the constructor, which equals and hashCode compare against.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0  -> function as Function<*>
            1  -> function as Function<*>
            else -> function as Function<*>
        }
    }
}
