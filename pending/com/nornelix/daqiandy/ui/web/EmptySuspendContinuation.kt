package com.nornelix.daqiandy.ui.web

import continuations.ContinuationRef
import functions.OneArgFunction
import results.ResultSupport
import suspendlambda.SuspendLambdaBase
import unitvalue.UnitValue

class EmptySuspendContinuation(i: Int, completion: ContinuationRef<Any?>) : SuspendLambdaBase(i, completion), OneArgFunction {
    private var label: Int = 0

    /**
     * The copy always uses arity 1, whatever i the original had.
     */
    override fun create(completion: ContinuationRef<*>): ContinuationRef<Any?> {
        return EmptySuspendContinuation(1, completion as ContinuationRef<Any?>)
    }

    override fun invoke(obj: Any?): Any {
        val create = create(obj as ContinuationRef<*>) as EmptySuspendContinuation
        val unit = UnitValue.INSTANCE
        create.invokeSuspend(unit)
        return unit
    }

    /**
     * The only work is rethrowing a failed result passed in; otherwise it completes with Unit.
     */
    override fun invokeSuspend(obj: Any?): Any {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultSupport.throwOnFailure(obj)
        return UnitValue.INSTANCE
    }
}
