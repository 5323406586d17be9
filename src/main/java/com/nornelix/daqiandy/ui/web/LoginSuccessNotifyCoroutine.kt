/*
 * Runs the page's requestLoginSuccess() JavaScript in the activity's WebView, and a
 * JsResultCallback receives the result.
 */
package com.nornelix.daqiandy.ui.web

import com.nornelix.daqiandy.ui.game.JsResultCallback

class LoginSuccessNotifyCoroutine(private val activity: InviteUserWebViewActivity) {
    fun run() {
        activity.binding.wvWebView.evaluateJavascript("requestLoginSuccess()", JsResultCallback(9))
    }
}
