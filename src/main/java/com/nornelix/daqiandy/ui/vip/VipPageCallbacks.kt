/*
 * Gathers callbacks for VIP screens, implementing a no-op cancel, a level-to-ratio curve keyed by
 * rules, task success and failure toasts, and an anchored tip popup. Error toasts share
 * CommonUtils.lastToastTime and lastToastMessage with other code, so throttling spans every caller
 * that updates them. The companion helpers build WebViewActivity or InviteUserWebViewActivity
 * intents after CommonUtils adds its common parameters.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Context
import app.curve.PositionCurve
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.TaskCallback
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.ConsumeTouchListener
import com.nornelix.daqiandy.widgets.LayoutObserver
import com.hugewaves.vidiwave.R

class VipPageCallbacks(
    val rules: Int,
) : CancelListener,
    TaskCallback,
    PositionCurve {

    override fun cancel() {
    }

    /**
     * Level 1 gives 0.038 for any rules value. With rules 17, levels 2 to 4 give 0.25, 0.5 and
     * 0.75, and level 5 gives -1. With any other rules value, levels 2 to 5 give 0.235, 0.45, 0.65
     * and 0.81. Every other level gives -1.
     */
    override fun ratioOf(level: Int): Float {
        when (level) {
            1 -> return 0.038f
            2 -> return if (rules == 17) 0.25f else 0.235f
            3 -> return if (rules == 17) 0.5f else 0.45f
            4 -> return if (rules == 17) 0.75f else 0.65f
            5 -> return if (rules == 17) -1f else 0.81f
            else -> return -1f
        }
    }

    override fun onSuccess() {
        CommonUtils.showToastResource(R.string.download_task_finish)
    }

    override fun onError(e: Exception) {
        val message = e.message
        // A null or empty message shows nothing and leaves the shared throttle state unchanged.
        if (!message.isNullOrEmpty()) {
            val now = (System.currentTimeMillis())
            val elapsed = now - CommonUtils.lastToastTime
            // Any message within 500 ms of the last toast is dropped, and a repeated message is
            // dropped within 3000 ms. For example, a new message at 800 ms shows, but the same
            // message at 800 ms does not. Only a shown toast resets the time and message.
            if (elapsed < 500) {
            } else if (elapsed < 3000 && message == CommonUtils.lastToastMessage) {
            } else {
                Toast.makeText(AppContextHelper.getApp(), message, Toast.LENGTH_LONG).show()
                CommonUtils.lastToastTime = now
                CommonUtils.lastToastMessage = message
            }
        }
    }

    fun showTipPopup(container: ImageView, message: String?) {
        val content = LayoutInflater.from(container.context).inflate(
            R.layout.popuw_content_top_arrow_layout,
            null,
        )
        val tipText = content.findViewById<TextView>(R.id.tip_text)
        tipText.text = message
        // Measuring with unbounded specs gives the content its natural size, which then becomes
        // the popup's width and height.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popup = PopupWindow(
            content,
            content.measuredWidth,
            content.measuredHeight,
            false,
        )
        content.setOnClickListener { popup.dismiss() }
        // Once layout runs, LayoutObserver receives the popup, the content and the anchor image.
        content.viewTreeObserver.addOnGlobalLayoutListener(LayoutObserver(this, popup, content, container))
        popup.setBackgroundDrawable(ColorDrawable())
        popup.isOutsideTouchable = true
        popup.isTouchable = true
        // The popup takes touches and outside touches but does not take focus from the window
        // underneath.
        popup.isFocusable = false
        popup.setTouchInterceptor(ConsumeTouchListener(0))
        popup.showAsDropDown(container)
    }

    companion object {
        @JvmStatic
        fun openWebView(
            context: Context?,
            url: String?,
            title: String? = null,
            enterType: Int = 1,
            mt: Int = 0,
            categoryId: Long? = 0L,
            fullScreenPortrait: Boolean = false,
        ) {
            // A null url returns at once. A null context still builds the intent, but
            // startActivity is skipped.
            if (url == null) {
                return
            }
            val dest = CommonUtils.appendCommonParams(url)
            val params = hashMapOf(
                Pair("mt", mt.toString()),
            )
            val intent = Intent(context, WebViewActivity::class.java)
            // The mt value is appended as a query parameter after the common parameters.
            intent.putExtra("url_key", CommonUtils.appendQueryParams(dest, params))
            intent.putExtra("web_title", title)
            intent.putExtra("enter_type", enterType)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("full_screen_portrait", fullScreenPortrait)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun openInviteWebView(
            context: Context?,
            url: String?,
        ) {
            if (url == null) {
                return
            }
            // Unlike openWebView, no mt parameter, enter type or category is added, and the title
            // extra is explicitly null.
            val dest = CommonUtils.appendCommonParams(url)
            val intent = Intent(context, InviteUserWebViewActivity::class.java)
            intent.putExtra("url_key", dest)
            intent.putExtra("web_title", null as String?)
            context?.startActivity(intent)
        }
    }
}
