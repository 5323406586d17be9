package com.nornelix.daqiandy.ui.filmdetail

import android.os.Build
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.ui.filmdetail.fragment.RetainRechargeFragment
import com.nornelix.daqiandy.widgets.CountdownCircleView
import launcher.ActivityLauncher
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.bean.MovieResult
import java.util.ArrayList

/**
 * The library kinds' code moved out of [VideoContentCallback], which the app never constructs:
 * the kinds no screen or coroutine makes (1, 5, 6, 11, 13, 14).
 * It stays out of the build.
 */
class VideoContentCallbackLibraryInternals(val contentActivity: VideoContentActivity, val kind: Int) {

    fun invoke(p1: Any?): Any {
        when (kind) {
            1 -> {
                p1 as MutableList<MovieResult.EpisodeBean>
                val activity = contentActivity

                // Repeated taps that FastClickUtil counts as fast are dropped, so only one
                // permission request starts.
                if (!FastClickUtil.isFastClick()) {
                    // 判断是否有写入权限
                    activity.pendingEpisodeIndex = 1
                    activity.episodeList = p1
                    // API 33 (Android 13) and later ask for notification permission instead of
                    // storage permission.
                    if (Build.VERSION.SDK_INT <= 32) {
                        FilmDetailPermissions.requestStoragePermission(activity)
                    } else {
                        FilmDetailPermissions.requestNotificationPermission(activity)
                    }
                }
                return Unit
            }
            5 -> {
                p1 as ActivitiesBean?
                val activity = contentActivity
                // A null activity bean shows nothing.
                p1?.let { activity2 ->
                    activity.supportFragmentManager.findFragmentByTag(
                        "RetainRechargeFragment"
                    )?.let {

                    } ?: let {
                        EventTracker.logRetainWindowEvent(
                            0,
                            activity2.activityId
                        )
                        // 保留充值活动
                        val activityIdTmp = activity2.activityId
                        val newStyleBgImageTmp = activity2.newStyleBgImage
                        val countdownTmp = activity2.countdown
                        val discountInfo =
                            CommonPopupManager.getInstance().imageCache[activity2.newStyleBgImage ?: ""]
                        val bgImageBitmap = discountInfo
                        val discountInfos = activity2.getDiscountInfosBean(12)

                        val claimDialog =
                            RetainRechargeFragment().apply {
                                arguments = Bundle().apply {
                                    putString("activity_id", activityIdTmp)
                                    putString("image_url", newStyleBgImageTmp)
                                    // "countdown" is only put when present, so the receiving
                                    // fragment must handle the key being absent.
                                    countdownTmp?.let {
                                        putLong("countdown", it)
                                    }
                                    // Bundle needs a Serializable value, so the list is copied
                                    // into a java.util.ArrayList. A null list becomes an empty
                                    // one.
                                    putSerializable(
                                        "discount_infos",
                                        ArrayList(discountInfos ?: emptyList())
                                    )
                                }
                                this.bitmap = bgImageBitmap
                                activity.dramaListDialog = this
                                loadingDialog = RetainWindowCallback(activity2, activity, 5)
                            }
                        // 使用 supportFragmentManager 显示
                        claimDialog.showRetainRecharge(
                            activity.supportFragmentManager,
                            "RetainRechargeFragment"
                        )
                    }
                }
                return Unit
            }
            6 -> {
                p1 as Boolean
                val activity = contentActivity
                activity.updateAdVisibility(!p1)
                return Unit
            }
            11 -> {
                p1 as Boolean?
                val activity = contentActivity
                // Selection goes by the "1.0x" label, but the displayed speed comes from index 3.
                // speedList needs at least four entries, with the 1.0x one at index 3.
                activity.speedList.forEachIndexed { index, speedBean ->
                    speedBean.isSelected = "1.0x" == speedBean.text
                }
                activity.binding.detailPlayer.updateSpeedText(
                    activity.speedList[3].speed,
                    activity.speedList[3].text
                )
                return Unit
            }
            13 -> {
                p1 as CountdownCircleView
                val activity = contentActivity
                // p1 is not read; the countdown overlay is hidden whatever view is passed.
                activity.binding.detailPlayer.binding.layoutCountdown.root.visibility = View.GONE
                return Unit
            }
            14 -> {
                p1 as LinearLayout
                val activity = contentActivity
                // 点击会员按钮
                EventTracker.trackPopupEvent(16)
                ActivityLauncher.startPremiumPurchase(
                    activity,
                    from = 41
                )
                return Unit
            }
        }
    }
}
