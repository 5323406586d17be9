package com.nornelix.daqiandy.ui.filmdetail

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.InviteConfigBean
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.charactertopic.share.ShareDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.RetainRechargeFragment
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.CountdownCircleView
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAImageView
import app.analytics.EventTracker
import events.FilmBuyState
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import app.login.LoginViewModel
import launcher.ActivityLauncher
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.bean.MovieResult
import java.util.ArrayList

/**
 * Kind 5 of VideoContentCallback (the retain-recharge dialog of an activity bean), which no app code
 * constructs and which reads CommonPopupManager.imageCache, which stands nowhere in the tree. Kept
 * unchanged, out of the build.
 */
class VideoContentCallbackUnstarted(val contentActivity: VideoContentActivity, val kind: Int) {
    fun invoke(p1: Any?): Any? {
        when (kind) {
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
            else -> return null
        }
    }
}
