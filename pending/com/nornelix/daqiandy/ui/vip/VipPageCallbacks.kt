package com.nornelix.daqiandy.ui.vip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.impl.CrashTimeComparator
import androidx.core.view.WindowInsetsCompat
import appnav.AppNavigator
import auth.CompletionListener
import auth.ProfileStore
import callbacks.NetworkRequest
import callbacks.ShareCallback
import com.bumptech.glide.request.target.ImageViewTarget
import com.facebook.Profile
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.TaskCallback
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.ConsumeTouchListener
import com.nornelix.daqiandy.widgets.LayoutObserver
import com.hugewaves.vidiwave.R
import content.ContentCallback
import app.coroutine.CoroutineContextKey
import crash.CrashFileFilter
import crash.CrashReport
import db.DataCallback
import dialog.DialogHelper
import holder.ResourceHolder
import imaging.ImageCallback
import insets.RetryPolicy
import kotlin.collections.ReportingFlags
import loading.LoadListener
import org.json.JSONArray
import org.json.JSONObject
import reporting.ReportsCallback
import java.io.File
import kotlin.math.min

class VipPageCallbacks(
    val rules: Int,
) : CancelListener,
    TaskCallback,
    DataCallback,
    ContentCallback,
    ImageCallback,
    ResourceHolder,
    LoadListener,
    CoroutineContextKey,
    CompletionListener,
    ShareCallback {

    override fun applyInsetPadding(
        view: android.view.View,
        insets: WindowInsetsCompat,
        padding: RetryPolicy,
    ): WindowInsetsCompat {
        // Insets are added to the padding object in place, so reusing one padding object across
        // calls adds them again each time.
        padding.bottom += insets.systemWindowInsetBottom
        val rtl: Int = View.LAYOUT_DIRECTION_RTL
        val isRtl: Int = if (view.layoutDirection == rtl) 1 else 0
        // In RTL layouts start takes the right inset and end the left, e.g. a right inset of 24
        // goes to start.
        padding.start += if (isRtl != 0) insets.systemWindowInsetRight else insets.systemWindowInsetLeft
        padding.end += if (isRtl != 0) insets.systemWindowInsetLeft else insets.systemWindowInsetRight
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        // The insets are returned as received, not consumed.
        return insets
    }

    override fun cancel() {
    }

    /**
     * Never cancels a request.
     */
    override fun shouldCancel(err: NetworkRequest): Boolean {
        return false
    }

    /**
     * Levels 1 to 5 map to a fraction and -1 means no ratio. With rules 17, level 5 also returns
     * -1, so only levels 1 to 4 have ratios there.
     */
    override fun progressRatio(level: Int): Float {
        when (level) {
            1 -> return 0.038f
            2 -> return if (rules == 17) 0.25f else 0.235f
            3 -> return if (rules == 17) 0.5f else 0.45f
            4 -> return if (rules == 17) 0.75f else 0.65f
            5 -> return if (rules == 17) -1f else 0.81f
            else -> return -1f
        }
    }

    override fun tokenName(): String {
        return "fb_extend_sso_token"
    }

    override fun onRequestFinished(request: NetworkRequest, finished: Boolean) {
    }

    override fun accessTokenPath(): String {
        return "oauth/access_token"
    }

    override fun transformBytes(
        offset: Int,
        length: Int,
        bytes: ByteArray,
    ): Int {
        // The bytes are left untouched and the given length is returned.
        return length
    }

    override fun onResourceReady(
        resource: Any?,
        target: ImageViewTarget<*>,
    ): Boolean {
        // Throws if the resource is not a Drawable.
        val drawable = resource as Drawable
        val imageView = target.getView()
        // With no current image, it fades in from transparent, so the first load still animates.
        val placeholder = imageView.drawable
            ?: ColorDrawable(Color.TRANSPARENT)
        val transition = TransitionDrawable(arrayOf(placeholder, drawable))
        // With cross-fade off, the new drawable fades in over the old one, which stays fully drawn
        // during the 300 ms transition.
        transition.isCrossFadeEnabled = false
        transition.startTransition(300)
        imageView.setImageDrawable(transition)
        return true
    }

    override fun isLargeFile(file: File): Boolean {
        // Only files strictly over 1 MiB (1,048,576 bytes) count as large; a missing file reports
        // length 0.
        return file.length() > 1024 * 1024
    }

    override fun onSuccess() {
        CommonUtils.showToastResource(R.string.download_task_finish)
    }

    override fun onError(e: Exception) {
        val message = e.message
        // Null or empty messages never show and leave the throttle state unchanged.
        if (!message.isNullOrEmpty()) {
            val now = (System.currentTimeMillis())
            val elapsed = now - CommonUtils.lastToastTime
            // Any toast within 500 ms of the last one is dropped, and the same text is dropped
            // until 3 s have passed. E.g. the same text at 2 s is skipped, but different text at 2
            // s shows.
            if (elapsed < 500) {
            } else if (elapsed < 3000 && message == CommonUtils.lastToastMessage) {
            } else {
                Toast.makeText(AppContextHelper.getApp(), message, Toast.LENGTH_LONG).show()
                // Only a toast that is shown updates the last time and message.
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
        // Measured with unspecified specs so the popup can be sized to its content before it is
        // shown.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popup = PopupWindow(
            content,
            content.measuredWidth,
            content.measuredHeight,
            false,
        )
        content.setOnClickListener { popup.dismiss() }
        content.viewTreeObserver.addOnGlobalLayoutListener(LayoutObserver(this, popup, content, container))
        popup.setBackgroundDrawable(ColorDrawable())
        popup.isOutsideTouchable = true
        popup.isTouchable = true
        // Not focusable, so the window underneath keeps input focus.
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
            // A null url does nothing. A null context still builds the intent but starts nothing.
            if (url == null) {
                return
            }
            val dest = CommonUtils.appendCommonParams(url)
            val params = hashMapOf(
                Pair("mt", mt.toString()),
            )
            val intent = Intent(context, WebViewActivity::class.java)
            // Common params go on first, then mt, e.g. the default mt 0 adds mt=0.
            intent.putExtra("url_key", CommonUtils.appendQueryParams(dest, params))
            intent.putExtra("web_title", title)
            intent.putExtra("enter_type", enterType)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("full_screen_portrait", fullScreenPortrait)
            context?.startActivity(intent)
        }

        // Sends at most five valid crash reports, ordered by the comparator
        @JvmStatic
        fun uploadCrashReports() {
            if (ReportingFlags.isReportingDisabled()) {
                return
            }
            val directory = DialogHelper.crashDirectory()
            // A missing directory or a failed listing gives an empty array.
            val files = directory?.listFiles(
                CrashFileFilter(0),
            ) ?: arrayOf<File>()
            val reports = java.util.ArrayList<CrashReport>(files.size)
            for (item in files) {
                reports.add(AppNavigator.loadCrashReport(item))
            }
            // Invalid reports are dropped before sorting, so the limit of five counts only valid
            // ones.
            val data = reports.filter { it.isValid() }
            val sorted = data.sortedWith(
                CrashTimeComparator(4),
            )
            val jsonArray = JSONArray()
            // Only the first five sorted reports are saved, but the callback gets the full sorted
            // list.
            for (i in 0 until min(sorted.size, 5)) {
                jsonArray.put(sorted[i])
            }
            DialogHelper.saveCrashReports(
                "crash_reports",
                jsonArray,
                ReportsCallback(sorted, 1),
            )
        }

        @JvmStatic
        fun openInviteWebView(
            context: Context?,
            url: String?,
        ) {
            if (url == null) {
                return
            }
            val dest = CommonUtils.appendCommonParams(url)
            val intent = Intent(context, InviteUserWebViewActivity::class.java)
            intent.putExtra("url_key", dest)
            // The title extra is set to null explicitly.
            intent.putExtra("web_title", null as String?)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun saveFacebookProfile(json: JSONObject?) {
            // A null json does nothing.
            val jsonObject = json ?: return
            val id = jsonObject.optString("id")
            if (id == null) {
            } else {
                val string = jsonObject.optString("link")
                // profile_picture defaults to null, so a missing key gives no picture URI.
                val optString = jsonObject.optString("profile_picture", null)
                val profile = Profile(
                    id,
                    jsonObject.optString("first_name"),
                    jsonObject.optString("middle_name"),
                    jsonObject.optString("last_name"),
                    (jsonObject.optString("name")),
                    if (string != null) Uri.parse(string) else null,
                    if (optString != null) Uri.parse(optString) else null,
                )

                ProfileStore.instance.updateCurrentProfile(profile, true)
            }
        }
    }
}
