package com.nornelix.daqiandy.ui.game

import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONObject

/**
 * Hands the game page an [event] with its [result] on the UI thread: the page hears it as a DOM
 * event of that name on `window`, with the result as its detail.
 */
class WebEventTask(
    private val event: String?,
    private val result: JSONObject,
    private val activity: GameWebViewActivity,
) : Runnable {
    override fun run() {
        val script = "window.dispatchEvent(new CustomEvent(${JSON.toJSONString(event)}, {detail: ${result.toJSONString()}}))"
        activity.binding.webView.evaluateJavascript(script, null)
    }
}
