/*
 * Applies results for the character topic screen to CharacterTopicActivity. Each instance handles
 * one kind of result: the selector fixed at construction picks the branch, and invoke casts its
 * single argument to the type that branch needs. Branches write into the activity's binding,
 * adapter and refresh layout, or pass work to activity.viewModel, so invoke must run while the
 * binding exists. If the value has the wrong type for the selector, the cast throws.
 */
package com.nornelix.daqiandy.ui.charactertopic

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.view.isVisible
import app.analytics.EventTracker
import app.ads.events.DeviceUnbindAction
import app.binding.CharacterTopicBinding
import app.dispatch.AppHelpers
import app.login.LoginViewModel
import app.notification.NotificationGuideDialog as NotificationAllowDialog
import app.notifyguide.NotificationHelper
import app.support2.LiveEventBus2
import app.ui.controller.ActionHandler
import dialog.DialogHelper
import app.util3.loadImageSafeWithDefaults
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.FilmWorkerInfoBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.bean.WorksBean
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.base.dialog.DelegatingObserver
import com.hugewaves.vidiwave.R

class CharacterTopicCallback(
    private val activity: CharacterTopicActivity,
    private val selector: Int,
) : (Any?) -> Unit {
    /**
     * p1 is an Int for selectors 0, 8 and 10, a Boolean for 1 and 9, an AdsBean for 2, a
     * FilmWorkerInfoBean for 6, a List for 7 and a HashMap for 11. Selectors 3, 4 and 5 ignore it,
     * and any other selector needs a RecycleViewLoadDataBean.
     */
    override fun invoke(p1: Any?) {
        when (this.selector) {
            0 -> {
                AppHelpers.setFormattedText(arrayOf(p1 as Int?), 1, activity.getString(R.string.film_total_num), (activity.binding as CharacterTopicBinding).numBinding.tvTotalNum)
            }

            1 -> {
                // True marks the footer as out of data. False clears that flag so that load-more
                // can fire again.
                if (p1 as Boolean) {
                    (activity.binding as CharacterTopicBinding).refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    (activity.binding as CharacterTopicBinding).refreshLayout.setNoMoreData(false)
                }
            }

            2 -> {
                val adsBean = p1 as AdsBean
                (activity.binding as CharacterTopicBinding).adsView.isVisible = true
                // Without ownerAds, the view is set up from the placement ID, which is skipped
                // when that ID is null, and a native listener is attached. With ownerAds, the
                // app's own creative plays, using videoUrl or else imageUrl.
                if (adsBean.ownerAds == null) {
                    adsBean.adsPlacementID?.let {
                        (activity.binding as CharacterTopicBinding).adsView.initPlacement(activity,
                            it
                        )
                    }
                    (activity.binding as CharacterTopicBinding).adsView.setOnAdsNativeListener(ActionHandler(activity, 9))
                } else {
                    (activity.binding as CharacterTopicBinding).adsView.playVideo(adsBean.width, adsBean.ownerAds?.videoUrl ?: adsBean.ownerAds?.imageUrl, adsBean.ownerAds?.imageUrl, adsBean.height)
                    (activity.binding as CharacterTopicBinding).adsView.setOnAdsListener(DeviceUnbindAction(activity, adsBean, false, 25))
                    // This report runs as soon as the creative is set up, with no tap involved.
                    CharacterTopicViewModel.reportBannerClick(adsBean.ownerAds, true, activity)
                }
            }

            3 -> {
                activity.finish()
            }

            4 -> {
                if (activity.viewModel.isLogin()) {
                    activity.viewModel.getCharactersCollection(activity)
                } else {
                    // The same code goes to the login_success observer and to the login dialog,
                    // and the observer is registered before the dialog opens. When it fires, it
                    // runs CharacterTopicTask selector 0, which launches fetchCollectionState for
                    // this activity.
                    val code = com.bytedance.sdk.openadsdk.core.SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
                    LiveEventBus2.instance.with("login_success").observe(activity, DelegatingObserver(IndexedCallbackLambda(code, CharacterTopicTask(activity, 0), 0)))
                    LoginViewModel.showLoginDialog(activity, code)
                }
            }

            5 -> {
                activity.viewModel.workerInfo?.avatar
                val shareText = ShareUtils.buildShareContent(activity.viewModel.workerInfo?.name, activity.viewModel.workerInfo?.briefIntroduction, activity.viewModel.workerId, 1)
                if (shareText != null) {
                    ShareUtils.shareText(activity, shareText, androidx.room.ScreenClickAction(activity, 4))
                }
            }

            6 -> {
                // The avatar loads only when it is non-null. The toolbar title gets the name and
                // is made visible with alpha 0, so it takes its space but shows nothing.
                val info = p1 as FilmWorkerInfoBean
                info.avatar?.let {
                    (activity.binding as CharacterTopicBinding).imgHead.loadImageSafeWithDefaults(activity, it, width = 375)
                }
                (activity.binding as CharacterTopicBinding).zhNameText.text = info.name
                (activity.binding as CharacterTopicBinding).titleBinding.titleText.text = info.name
                (activity.binding as CharacterTopicBinding).titleBinding.titleText.isVisible = true
                (activity.binding as CharacterTopicBinding).titleBinding.titleText.alpha = 0f

                // A null or empty English name or introduction hides its view, and neither view is
                // made visible again here.
                if (info.englishName.isNullOrEmpty()) {
                    (activity.binding as CharacterTopicBinding).enNameText.isVisible = false
                } else {
                    (activity.binding as CharacterTopicBinding).enNameText.text = info.englishName
                }
                if (info.briefIntroduction.isNullOrEmpty()) {
                    (activity.binding as CharacterTopicBinding).subjectDesText.isVisible = false
                } else {
                    (activity.binding as CharacterTopicBinding).subjectDesText.setContent(info.briefIntroduction)
                }
                // bgColor replaces the fallback only when both avatar and bgColor are non-empty. A
                // worker with a bgColor but no avatar still gets 546BD5.
                var defaultBgColor: String? = "546BD5"
                if (!info.avatar.isNullOrEmpty()) {
                    if (!info.bgColor.isNullOrEmpty()) {
                        defaultBgColor = info.bgColor
                    }
                }
                // The #80 prefix turns the six-digit color into ARGB with alpha 0x80, so the mask
                // fades from that half-transparent color down to opaque #18181A.
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#80${defaultBgColor}"), Color.parseColor("#18181A"))
                )
                (activity.binding as CharacterTopicBinding).imgHeadMask.background = gradientDrawable
            }

            7 -> {
                activity.characterTopicAdapter.setList(p1 as List<Any>)
            }

            // Any value other than 0 selects the collect icon. Because null != 0, a null value
            // also selects it, and only 0 clears it.
            8 -> {
                (activity.binding as CharacterTopicBinding).titleBinding.collectImage.isSelected = p1 as Int? != 0
            }

            9 -> {
                val isAds = p1 as Boolean
                // The dialog opens only for true and only when isTimeToShow allows it. The show
                // time is recorded before it opens, and a push event is logged after.
                if (isAds) {
                    val helper = NotificationHelper.lock
                    if (NotificationHelper.isTimeToShow(helper.getInstance(AppContextHelper.getApp()))) {
                        val notificationAllowDialog = NotificationAllowDialog().apply {
                            val bundle = Bundle()
                            bundle.putInt("param1", 4)
                            arguments = bundle
                        }
                        helper.getInstance(AppContextHelper.getApp()).recordShowTime()
                        DialogHelper.showDialog(notificationAllowDialog, activity.supportFragmentManager, "notificationAllowDialog"
                        )
                        EventTracker.logPushEvent(0, "3")
                    }
                }
            }

            10 -> {
                val topic = p1 as Int
                // Only a positive value launches LoadCollectionStateTask; 0 or a negative value
                // does nothing.
                if (topic > 0) {
                    activity.viewModel.launch({ LoadCollectionStateTask(activity.viewModel).invoke() }, {}, {})
                }
            }

            11 -> {
                val data = p1 as HashMap<String, *>
                // A map holding STATE_REFRESH ends a refresh, and any other map ends a load-more.
                // A flag counts only when logAndGetFlag returns exactly true, so null or false
                // ends the refresh as failed with no delay.
                if (data.containsKey("STATE_REFRESH")) {
                    if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag("STATE_REFRESH===", data["STATE_REFRESH"], data, "STATE_REFRESH") == true) {
                        (activity.binding as CharacterTopicBinding).refreshLayout.finishRefresh(true)
                    } else {
                        (activity.binding as CharacterTopicBinding).refreshLayout.finishRefresh(0, false, null)
                    }
                } else {
                    val hasNext =
                        com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag("STATE_MORE===", data["STATE_MORE"], data, "STATE_MORE") == true
                    (activity.binding as CharacterTopicBinding).refreshLayout.finishLoadMore(hasNext)
                }
            }

            else -> {
                // setList in selector 7 replaces the adapter's items, while this branch appends a
                // page after them.
                val data = p1 as RecycleViewLoadDataBean<*>
                activity.characterTopicAdapter.addData(data.data as Collection<Any>)
            }
        }
    }
}
