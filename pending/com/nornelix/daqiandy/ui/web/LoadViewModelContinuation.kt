package com.nornelix.daqiandy.ui.web

import continuations.ContinuationRef
import functions.TwoArgFunction
import results.ResultSupport
import suspendlambda.SuspendLambdaBase
import unitvalue.UnitValue

class LoadViewModelContinuation(private val activity: WebViewActivity, completion: ContinuationRef<Any?>) : SuspendLambdaBase(2, completion), TwoArgFunction {
    private var label: Int = 0

    override fun create(obj: Any?, completion: ContinuationRef<Any?>): ContinuationRef<Any?> {
        return LoadViewModelContinuation(activity, completion)
    }

    /**
     * Each call builds a new instance bound to the same activity. invokeSuspend never suspends, so
     * the work finishes before Unit returns.
     */
    override fun invoke(coroutineScope: Any?, completion: Any?): Any {
        val create = create(coroutineScope as kotlinx.coroutines.g0_2, completion as ContinuationRef<Any?>) as LoadViewModelContinuation
        val unit = UnitValue.INSTANCE
        create.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(obj: Any?): Any {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultSupport.throwOnFailure(obj)
        // The load reports through a WebViewCallback of kind 2.
        activity.viewModel.load(activity, WebViewCallback(activity, 2))
        return UnitValue.INSTANCE
    }
}
