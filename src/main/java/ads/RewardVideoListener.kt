/*
 * Reacts to rewarded video ad events: it tracks whether the reward was earned, queues a reward
 * popup when playback starts and, after a rewarded close, reports completion to AdsShowManager and
 * uploads a timing record. Callers configure the shared lazyInstance through its public fields
 * before the ad plays. pendingShow and maxState pick which popup runnable is posted, and adHolder
 * must be non-null for any AdsShowManager callback to fire. isComplete is set by onReward or
 * onRewardedVideoAdPlayEnd and read by onRewardedVideoAdClosed.
 */
package ads

import app.dispatch.DeferredAction
import logging.logInfoTagged
import app.ui.controller.ActionHandler
import com.nornelix.daqiandy.app.AppLifecycleTracker
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.widgets.ads.DispatchRunnable
import com.nornelix.daqiandy.widgets.ads.RewardAdController
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoEventListener
import ads.display.AdsShowManager
import adholder.AdHolder

class RewardVideoListener: ATRewardVideoAutoEventListener() {

    var adHolder: AdHolder? = null

    /**
     * Chooses the popup path in onRewardedVideoAdPlayStart; even when true, maxState must also be
     * null or have status true.
     */
    var pendingShow = false

    var adsView: TopViewContentBean? = null

    var maxState: AdsMaxStateBean? = null
    var fallbackState: AdsMaxStateBean? = null

    /**
     * While true, onReward leaves isComplete unchanged, though onRewardedVideoAdPlayEnd still sets
     * it.
     */
    var isClosed = false

    /** Whether the reward popup is showing; its cancel button clears it. */
    var isShowing = false

    /** Set once the user has bought VIP from the reward popup's purchase page. */
    var loginVip = false

    var rewardDialog: RewardAdController? = null

    /**
     * Passed unchanged into DeferredAction; the local flag in onRewardedVideoAdPlayStart shadows
     * this field.
     */
    var flag = false

    var isComplete = false

    var placement: String? = null
    var sourceId: Long? = null


    override fun onReward(p0: ATAdInfo?) {
        if (!isClosed) {
            isComplete = true
        }
        logInfoTagged(
            StringBuilder().apply {
                append("TopOneRewardView===onReward")
                append("====isComplete===")
                append(isComplete)
                append("==isClose===")
                append(isClosed)
                append("===atAdInfo===")
                append(p0)
            }.toString()
        )
    }

    override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
        logInfoTagged("TopOneRewardView===onRewardedVideoAdClosed====isComplete===$isComplete===atAdInfo===$p0")
        if (isComplete) {
            rewardDialog?.cancelTimer()
            adHolder?.apply {
                val showManager = AdsShowManager.instance
                // adShowing acts as a guard: once set, later closes skip complete, rewardListener
                // and the upload until something clears it.
                if (!showManager.adShowing) {
                    showManager.adShowing = true
                    showManager.callback?.complete()
                    showManager.rewardListener?.invoke()
                    if (!showManager.pendingShow) {
                        showManager.pendingShow = true
                        // Elapsed seconds since lastShowTime, truncated by integer division, so
                        // 12,500 ms gives 12.
                        val adLoss = (System.currentTimeMillis() - showManager.lastShowTime) / 1000
                        DataPlatformManager.getInstance().uploadTimingRecord(
                            showManager.lastShowTime,
                            null,
                            null,
                            9,
                            1,
                            adLoss
                        )
                    }
                }
            }
        }
    }

    override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
        logInfoTagged("TopOneRewardView===onRewardedVideoAdPlayClicked====atAdInfo===$p0")
        adHolder?.apply {
            val showManager = AdsShowManager.instance
            showManager.callback?.click()
        }
    }

    override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
        logInfoTagged("TopOneRewardView===onRewardedVideoAdPlayEnd====isComplete===$isComplete===atAdInfo===$p0")
        isComplete = true
    }

    override fun onRewardedVideoAdPlayFailed(p1: com.brilano.sdk.core.api.AdError?, p0: ATAdInfo?) {
        logInfoTagged("TopOneRewardView===onRewardedVideoAdPlayFailed====atAdInfo===$p0==errorCode==$p1")
    }

    override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
        logInfoTagged("TopOneRewardView===onRewardedVideoAdPlayStart====atAdInfo===$p0")

        // Without maxState the choice rests on pendingShow alone; with it, status must also be
        // true, so pendingShow true with status false takes the fallback path.
        val flag = if (maxState == null) {
            pendingShow
        } else {
            pendingShow && maxState?.status == true
        }
        if (flag) {
            // Reuses one controller across plays, creating it only on the first start.
            if (rewardDialog == null) {
                rewardDialog = RewardAdController()
            }
            rewardDialog?.apply {
                val dialog = this
                // Posting to the current activity's decor view runs the action later on the main
                // thread; with no current activity nothing is posted, though the controller was
                // still created.
                AppLifecycleTracker.currentActivity?.get()?.apply {
                    window.decorView.post(
                        DeferredAction(
                            this,
                            adsView,
                            maxState,
                            dialog,
                            placement,
                            sourceId,
                            this@RewardVideoListener.flag,
                            1
                        )
                    )
                }
            }

            // Set on every deferred-path start, replacing any earlier listener; the fallback path
            // leaves the listener as it was.
            rewardDialog?.listener = ActionHandler(this, 2)
        } else {
            if (rewardDialog == null) {
                rewardDialog = RewardAdController()
            }
            rewardDialog?.apply {
                val dialog = this
                AppLifecycleTracker.currentActivity?.get()?.apply {
                    window.decorView.post(
                        DispatchRunnable(this, fallbackState, dialog, placement, sourceId, 0)
                    )
                }
            }
        }
        // Reports the show only when adHolder is set, after the popup has been queued.
        adHolder?.apply {
            val showManager = AdsShowManager.instance
            showManager.callback?.show()
        }
    }

    companion object{
        val lazyInstance: RewardVideoListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RewardVideoListener()
        }
    }

}
