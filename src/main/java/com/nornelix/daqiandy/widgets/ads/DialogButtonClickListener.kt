/*
 * Handles the two buttons of the dialog that RewardDialogClickListener builds: index 0 is confirm
 * and any other index is cancel. Both buttons share one IntRef count and one PopupWindow ref, so a
 * change made by one button is seen by the other. Each click first reports the button to
 * AdsShowManager's callback, but only when the listener's target holds an ad. It then either just
 * dismisses through the listener, or updates the stored count, removes the purchase observer,
 * stops the bottom-ad timer, finishes the current activity, and calls confirm and reportFinish.
 * Every click ends by dismissing the popup.
 */
package com.nornelix.daqiandy.widgets.ads

import android.view.View
import android.widget.PopupWindow
import com.nornelix.daqiandy.app.AppLifecycleTracker
import com.nornelix.daqiandy.config.ConfigKeys
import kotlin.jvm.internal.Ref
import app.logging2.AppHelper
import ads.RewardVideoListener as TopOneRewardView
import ads.display.AdsShowManager

/**
 * RewardDialogClickListener sets countRef to 0 for VIP and to -1 otherwise.
 */
class DialogButtonClickListener(
    private val countRef: Ref.IntRef,
    private val content: TopViewContentBean?,
    private val controller: RewardAdController,
    private val isVip: Boolean?,
    private val popupRef: Ref.ObjectRef<PopupWindow>,
    private val buttonIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (buttonIndex) {
            // Confirm button.
            0 -> {
                AppHelper.logInfoTagged(
                    "maxAd====" +
                            "AdsCount===" + countRef.element +
                            "===topViewStr==" + content
                )
                //点击按钮
                val actionHandler = controller.listener
                if (actionHandler != null) {
                    AppHelper.logInfoTagged("TopOneRewardView===topVIewUtil===dialogRightBtnClick")
                    // target is cast to RewardVideoListener without a check, so a target of any
                    // other type throws ClassCastException.
                    val adHolder = (actionHandler.target as TopOneRewardView).adHolder
                    if (adHolder != null) {
                        AdsShowManager.instance.callback?.onPopupConfirm()
                    }
                }
                // Without custom content, confirm spends one count only when the count is
                // positive. For example, 2 becomes 1 and is saved under the VIP or normal key
                // before the screen closes. With the starting values of 0 or -1, this path only
                // dismisses.
                if (content == null) {
                    if (countRef.element > 0) {
                        countRef.element -= 1
                        if (isVip == true) {
                            AppHelper.putIntValue(
                                ConfigKeys.mmkv,
                                ConfigKeys.vipRewardCountKey,
                                countRef.element
                            )
                        } else {
                            AppHelper.putIntValue(
                                ConfigKeys.mmkv,
                                ConfigKeys.normalRewardCountKey,
                                countRef.element
                            )
                        }
                        // The observer and the timer are released before the activity finishes, so
                        // neither keeps running after the screen closes.
                        controller.unregisterObserver()
                        controller.cancelTimer()
                        // The !! throws NullPointerException when no current activity is tracked.
                        val activity = AppLifecycleTracker.currentActivity?.get()!!
                        activity.finish()
                        controller.listener?.confirm()
                        controller.listener?.reportFinish()
                    } else {
                        // When confirm is pressed with a count of 0 or below, the dialog is only
                        // dismissed through the listener.
                        controller.listener?.dismissPopup()
                    }
                } else {
                    // With custom content, confirm only dismisses.
                    controller.listener?.dismissPopup()
                }
            }
            else -> {
                // Cancel button, used for any index other than 0.
                AppHelper.logInfoTagged(
                    "maxAd====" +
                            "AdsCount===" + countRef.element +
                            "===topViewStr===" + content
                )
                //点击按钮
                val actionHandler = controller.listener
                if (actionHandler != null) {
                    AppHelper.logInfoTagged("TopOneRewardView===topVIewUtil===dialogLeftBtnClick")
                    val rewardView = actionHandler.target as TopOneRewardView
                    // The reward view is marked as closed and no longer showing before the cancel
                    // is reported.
                    rewardView.isShowing = false
                    rewardView.isClosed = true
                    val adHolder = rewardView.adHolder
                    if (adHolder != null) {
                        AdsShowManager.instance.callback?.onPopupCancel()
                    }
                }
                // Without custom content, a positive count just dismisses. At 0 (the VIP start),
                // the count drops to -1 and is saved under the VIP or normal key. At -1 (the
                // non-VIP start), nothing is saved. In both of these cases the flow then closes
                // the activity and reports finish.
                if (content == null) {
                    if (countRef.element > 0) {
                        controller.listener?.dismissPopup()
                    } else {
                        if (countRef.element == 0) {
                            countRef.element -= 1
                            if (isVip == true) {
                                AppHelper.putIntValue(
                                    ConfigKeys.mmkv,
                                    ConfigKeys.vipRewardCountKey,
                                    countRef.element
                                )
                            } else {
                                AppHelper.putIntValue(
                                    ConfigKeys.mmkv,
                                    ConfigKeys.normalRewardCountKey,
                                    countRef.element
                                )
                            }
                        }
                        controller.unregisterObserver()
                        controller.cancelTimer()
                        AppLifecycleTracker.currentActivity?.get()?.finish()
                        controller.listener?.confirm()
                        controller.listener?.reportFinish()
                    }
                } else {
                    // With custom content, cancel always closes the screen and reports finish, and
                    // it leaves the count unchanged.
                    controller.unregisterObserver()
                    controller.cancelTimer()
                    AppLifecycleTracker.currentActivity?.get()?.finish()
                    controller.listener?.confirm()
                    controller.listener?.reportFinish()
                }
            }
        }
        // This runs after every branch, so the popup closes whichever button was pressed. Its
        // element was set before the buttons were wired.
        popupRef.element.dismiss()
    }
}
