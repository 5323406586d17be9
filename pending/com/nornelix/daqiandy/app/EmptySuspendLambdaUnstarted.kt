/*
 * Unstarted: nothing in the app constructs or calls EmptySuspendLambda, and it extends the Kotlin
 * library's internal SuspendLambda, which app code cannot reach (the app's other EmptySuspendLambda
 * values are plain suspend lambdas). It waits here, out of the build.
 */
package com.nornelix.daqiandy.app

import apierror.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that ignores its argument and completes with [Unit].
 */
class EmptySuspendLambda (arity: Int, completion: Continuation<Any?>?): SuspendLambda(arity, completion), (ApiException, Continuation<Unit>) -> Any? {

    /**
     * Builds a fresh instance bound to the given completion on every call, so repeated invocations
     * share no state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {

        @Suppress("UNCHECKED_CAST")
        val continuation = EmptySuspendLambda(2, completion as Continuation<Any?>)
        @Suppress("UNCHECKED_CAST")
        return continuation as Continuation<Unit>
    }
    override fun invoke(p1: ApiException, p2: Continuation<Unit>): Any? {

        // Never suspends: the body runs at once and Unit is returned, so the caller resumes
        // immediately.
        val create = create(p1, p2) as EmptySuspendLambda

        create.invokeSuspend(Unit)

        return Unit
    }
    override fun invokeSuspend(result: Any?): Any? {

        return Unit
    }
}
