package com.nornelix.daqiandy.ui.web

import android.webkit.WebView
import com.nornelix.daqiandy.bean.RemindBean
import com.nornelix.daqiandy.ui.game.GameValueCallback
import continuations.ContinuationRef
import functions.TwoArgFunction
import results.ResultSupport
import suspendlambda.SuspendLambdaBase
import unitvalue.UnitValue
import app.binding.ActivityWebViewBinding

class RemindSuccessContinuation(private val activity: WebViewActivity, completion: ContinuationRef<Any?>) : SuspendLambdaBase(2, completion), TwoArgFunction {
    private var label: Int = 0

    override fun create(obj: Any?, completion: ContinuationRef<Any?>): ContinuationRef<Any?> {
        return RemindSuccessContinuation(activity, completion)
    }

    /**
     * Builds a new instance and runs it at once; the body never suspends.
     */
    override fun invoke(coroutineScope: Any?, completion: Any?): Any {
        val create = create(coroutineScope as kotlinx.coroutines.g0_2, completion as ContinuationRef<Any?>) as RemindSuccessContinuation
        val unit = UnitValue.INSTANCE
        create.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(obj: Any?): Any {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultSupport.throwOnFailure(obj)
        val webView: WebView = (activity.binding as ActivityWebViewBinding).wvWebView
        // remindBean must be set before this runs, or the !! throws.
        val remindBean: RemindBean = activity.remindBean!!
        // Calls the page's addRemindSuccess with the bean id. The script result goes to
        // GameValueCallback kind 12.
        webView.evaluateJavascript("addRemindSuccess(${remindBean.id})", GameValueCallback(12))
        return UnitValue.INSTANCE
    }
}
