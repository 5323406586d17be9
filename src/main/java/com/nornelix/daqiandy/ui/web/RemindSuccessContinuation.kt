package com.nornelix.daqiandy.ui.web

import android.webkit.WebView
import com.nornelix.daqiandy.bean.RemindBean
import com.nornelix.daqiandy.ui.game.JsResultCallback
import app.binding.ActivityWebViewBinding
import kotlinx.coroutines.CoroutineScope

/** Tells the web page that its reminder was added, on the scope the page launches it on. */
class RemindSuccessContinuation(private val activity: WebViewActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * The body never suspends.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val webView: WebView = (activity.binding as ActivityWebViewBinding).wvWebView
        // remindBean must be set before this runs, or the !! throws.
        val remindBean: RemindBean = activity.remindBean!!
        // Calls the page's addRemindSuccess with the bean id. The script result goes to
        // JsResultCallback kind 12.
        webView.evaluateJavascript("addRemindSuccess(${remindBean.id})", JsResultCallback(12))
    }
}
