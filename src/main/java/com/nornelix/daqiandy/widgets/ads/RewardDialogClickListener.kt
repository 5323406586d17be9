/*
 * When the top reward view is tapped, builds a confirm dialog and shows it as a centered
 * PopupWindow over the current activity, using a landscape or portrait layout. The dialog text
 * contains a colored, clickable VIP phrase that opens the purchase page through VipLinkSpan and
 * the controller. Both buttons get DialogButtonClickListener instances that share one count and
 * the popup reference. A main-thread task is scheduled to run after countRef's value in
 * milliseconds. Any exception while building or showing the dialog is logged through logCrash and
 * not rethrown.
 */
package com.nornelix.daqiandy.widgets.ads

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.AppLifecycleTracker
import com.nornelix.daqiandy.ui.homepage.TaskRunnable
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref
import app.logging2.AppHelper
import util.HashUtils
import ads.RewardVideoListener as TopOneRewardView
import ads.display.AdsShowManager

class RewardDialogClickListener(
    private val controller: RewardAdController,
    private val activity: Activity,
    private val countRef: Ref.LongRef,
    private val content: TopViewContentBean?,
    private val isVip: Boolean?,
    private val source: String?,
    private val productId: Long?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tap is reported to AdsShowManager only when the listener's target holds an ad.
        val actionHandler = controller.listener
        if (actionHandler != null) {
            AppHelper.logInfoTagged("TopOneRewardView===topVIewUtil===topViewClick")
            val adHolder = (actionHandler.target as TopOneRewardView).adHolder
            if (adHolder != null) {
                AdsShowManager.instance.callback?.onTopViewClick()
            }
        }
        HashUtils.logWithValue("MaxRewardView=====AdsTopVIewUtil==tvConfirm===simpleName==", activity.javaClass.simpleName)
        // Read once at click time and used below as the postDelayed delay in milliseconds.
        val countDown = countRef.element
        try {
            // The ObjectRef lets both button listeners and the delayed task reach the same popup.
            val popupWindowRef = Ref.ObjectRef<PopupWindow>()
            popupWindowRef.element = PopupWindow()
            val inflater: LayoutInflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Because linearLayout is passed as the inflate root, inflate returns that
            // LinearLayout with the chosen layout attached inside it.
            val linearLayout = LinearLayout(activity)
            val inflate: View =
                if (activity.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏布局
                    inflater.inflate(R.layout.layout_ads_add_dialog_land, linearLayout)
                } else {
                    //竖屏布局
                    inflater.inflate(R.layout.layout_ads_add_dialog, linearLayout)
                }
            val tvConfirm: TextView = inflate.findViewById(R.id.tv_confirm)
            val tvCancel: TextView = inflate.findViewById(R.id.tv_cancel)
            val tvContent: TextView = inflate.findViewById(R.id.tv_content)
            val tvVip: TextView = inflate.findViewById(R.id.tv_vip)
            val text: String =
                AppContextHelper.getApp().getString(R.string.max_add_view_vip_text)
            val textVip: String =
                AppContextHelper.getApp().getString(R.string.max_add_view_subscribe_vip)
            // index is the position of the first '#', which is where the "####" placeholder starts
            // if no earlier '#' exists. After the placeholder is replaced with textVip, the span
            // covers index to index + textVip.length. For example, "Go #### now" with "VIP" gives
            // index 3 and a span over 3..6. If the text has no '#', index is -1, setSpan throws,
            // and the catch below logs it.
            val index: Int = text.indexOf("#")
            val vipTextContent = text.replace("####", textVip)
            val spannableString = SpannableString(vipTextContent)
            val color = Color.parseColor("#FFF4A9") //改变颜色
            val vipColor = ForegroundColorSpan(color)
            val vipLinkSpan = VipLinkSpan(controller, activity, source, productId)
            spannableString.setSpan(vipLinkSpan, index, index + textVip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(vipColor, index, index + textVip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvVip.text = spannableString
            // The ClickableSpan receives taps only when LinkMovementMethod is set.
            tvVip.movementMethod = LinkMovementMethod.getInstance()
            // The starting count is 0 for VIP and -1 otherwise, which includes a null isVip.
            // DialogButtonClickListener uses it to decide whether a button just dismisses or
            // closes the screen.
            val adsCount = Ref.IntRef()
            if (isVip == true) {
                adsCount.element = 0
            } else {
                adsCount.element = -1
            }
            // Without custom content, built-in strings are used and the body depends on VIP
            // status. Otherwise the body and both button labels come from content.
            if (content == null) {
                if (isVip == true) {
                    tvContent.text = AppContextHelper.getApp().getString(R.string.after_ad_you_can_change_video_live)
                } else {
                    tvContent.text = AppContextHelper.getApp().getString(R.string.max_add_view_content)
                }
                tvConfirm.text = AppContextHelper.getApp().getString(R.string.max_add_view_keep_ad)
                tvCancel.text = AppContextHelper.getApp().getString(R.string.close)
            } else {
                tvCancel.text = content.dialogLeft
                tvConfirm.text = content.dialogRight
                tvContent.text = content.dialogContent
            }
            // Index 0 makes this the confirm handler. The cancel button below uses 1.
            tvConfirm.setOnClickListener(
                DialogButtonClickListener(
                    adsCount,
                    content,
                    controller,
                    isVip,
                    popupWindowRef,
                    0
                )
            )
            tvCancel.setOnClickListener(
                DialogButtonClickListener(
                    adsCount,
                    content,
                    controller,
                    isVip,
                    popupWindowRef,
                    1
                )
            )
            popupWindowRef.element.contentView = inflate
            popupWindowRef.element.width = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindowRef.element.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindowRef.element.isOutsideTouchable = false
            AppHelper.logInfoTagged("TopWindowUtils===222===" + AppLifecycleTracker.currentActivity?.get()?.localClassName)
            // The anchor is the decor view of the currently tracked activity, which may not be the
            // activity passed in.
            popupWindowRef.element.showAtLocation(
                AppLifecycleTracker.currentActivity?.get()?.window?.decorView, Gravity.CENTER,
                0, 0
            )
            val handler = Handler(Looper.getMainLooper())
            // The task is posted on the main looper with countDown as its delay. For example, 5000
            // runs it 5 s after the dialog is shown.
            handler.postDelayed(TaskRunnable(activity, popupWindowRef, 18), countDown)
            // After the popup is shown, it is reported to AdsShowManager under the same ad-holder
            // check used for the tap.
            val showHandler = controller.listener
            if (showHandler != null) {
                AppHelper.logInfoTagged("TopOneRewardView===topVIewUtil===dialogShow")
                val showHolder = (showHandler.target as TopOneRewardView).adHolder
                if (showHolder != null) {
                    AdsShowManager.instance.callback?.onPopupShown()
                }
            }
        } catch (e: Exception) {
            // Failures are logged here, so the click has no effect beyond the report made at its
            // start.
            AppHelper.logCrash(e)
        }
    }
}
