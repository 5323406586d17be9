/*
 * Calls the page's requestLoginSuccess() to report a login, and JsResultCallback(8) handles the
 * result.
 */
package com.nornelix.daqiandy.ui.web

import com.nornelix.daqiandy.ui.game.JsResultCallback

fun loginSuccessCoroutine(activity: AiSwapFaceWebViewActivity) {
    activity.binding.wvWebView.evaluateJavascript("requestLoginSuccess()", JsResultCallback(8))
}
