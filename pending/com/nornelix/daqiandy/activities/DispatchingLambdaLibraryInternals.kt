package com.nornelix.daqiandy.activities

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.u_2
import kotlinx.coroutines.flow.internal.w_2

/**
 * The branch moved out of [DispatchingLambda] for the ids that no app code constructs (3 and up):
 * kotlinx.coroutines' own flow-collector context fold. It stays out of the build.
 */
object DispatchingLambdaLibraryInternals {
    fun invoke(target: Any, id: Int, p1: Any?, p2: Any?): Any {
        when (id) {
            else -> {
                val outerThis = target as u_2<*>
                val index = p1 as Int
                val data = p2 as CoroutineContext.Element
                // Only this branch returns the call's result; all others return Unit.
                return w_2.a(outerThis, index, data)
            }
        }
    }
}
