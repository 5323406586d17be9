/*
 * Runs one of five UI steps for the game web page, chosen by action. Step 0 and the default step
 * dereference loadingDialog with !!, so that dialog must exist before either runs.
 */
package com.nornelix.daqiandy.ui.game

import android.webkit.WebView
import com.alibaba.fastjson2.JSONObject
import app.binding.GameWebViewBinding

class GameWebViewTask(private val activity: GameWebViewActivity, private val action: Int) : Runnable {

    public override fun run() {
        when (this.action) {
            0 -> {
                this.activity.loadingDialog!!.show()
                val loadingDialog = this.activity.loadingDialog!!
                // Resets bar and label so a reused dialog never shows the previous run's progress.
                loadingDialog.progressBar.setProgress(0)
                loadingDialog.progressText.setText("0%")
            }

            1 -> {
                this.activity.finish()
            }

            2 -> {
                val jsonObj: JSONObject = JSONObject()
                jsonObj.put("ABC", "123")
                val getBinding: GameWebViewBinding = this.activity.binding
                val webView: WebView = getBinding.webView
                val view: WebView = webView
                // Sends the init_android_tools event with a fixed one-key JSON payload to the
                // page's WebView.
                this.activity.sendWebEvent(view, "init_android_tools", jsonObj)
            }

            3 -> {
                this.activity.updateLoadState(2, "zip4jUnZip error!")
            }

            else -> {
                // Any action other than 0 to 3 lands here: load state 1 with action 3's message,
                // then the dialog is hidden.
                this.activity.updateLoadState(1, "zip4jUnZip error!")
                this.activity.loadingDialog!!.hide()
            }
        }
    }
}
