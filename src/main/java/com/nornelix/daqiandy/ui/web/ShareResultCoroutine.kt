/*
 * On true, runs the page script addRemindSuccess with remindBean's id, which must be non-null; on
 * false, shows the share-failed message.
 */
package com.nornelix.daqiandy.ui.web

import com.nornelix.daqiandy.ui.game.JsResultCallback
import com.hugewaves.vidiwave.R
import app.util3.AppHelpers

fun WebViewFragment.shareResultCoroutine(it: Boolean) {
    if (it) {
        binding.webView.evaluateJavascript(
            "addRemindSuccess(${remindBean!!.id})",
            JsResultCallback(5)
        )
    } else {
        AppHelpers.showFragmentMessage(this, getString(R.string.share_faile))
    }
}
