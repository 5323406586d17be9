package app.adapter

import ads.display.AdCallback
import app.analytics.EventTracker
import logging.LogUtil as AppHelper
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.homepage.HomeDelayedCallback
import com.nornelix.daqiandy.ui.homepage.HomeViewModel
import com.nornelix.daqiandy.ui.homepage.NoopSuspendAction
import com.nornelix.daqiandy.ui.homepage.NoopSuspendLambda
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref

/**
 * Multi-purpose holder: [role] selects which behaviour is active and the five
 * slots below hold the state that role needs.
 */
class DataHolder(@JvmField var role: Int) : AdCallback {

    @JvmField
    var target: Any? = null

    @JvmField
    var payload: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    constructor(target: Any?, payload: Any?, extra: Any?, secondary: Any?, tertiary: Any?, role: Int) : this(role) {
        this.role = role
        this.target = target
        this.payload = payload
        this.extra = extra
        this.secondary = secondary
        this.tertiary = tertiary
    }

    private fun prepareOne() {

    }

    private fun prepareTwo() {

    }

    private fun prepareThree() {

    }

    private fun prepareFour() {

    }

    private fun prepareFive() {

    }

    override fun onAdLoading() {
        when (this.role) {
            else -> {
            }
        }
    }

    override fun topViewClosePop() {
        when (this.role) {
            3 -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                AppHelper.debug(
                    "MaxRewardView=====topViewClosePop==closePop=" + (this.payload as Ref.BooleanRef).element
                            + "===adsCount==-1"
                )
            }
        }
    }

    override fun click() {
        when (this.role) {
            3 -> {
                androidx.media3.exoplayer.f_2.v(
                    "MaxRewardView=====click===",
                    (this.payload as Ref.BooleanRef).element
                )
                DataPlatformManager.getInstance().reportAdAction()
            }
        }
    }

    /**
     * Role 3 keeps the closed flag in payload and the callback in target. Other roles keep the
     * flag in secondary, the callback in payload, the view model in target and a Long id in extra.
     */
    override fun complete() {
        when (this.role) {
            3 -> {
                androidx.media3.exoplayer.f_2.v(
                    "MaxRewardView=====complete===",
                    (this.payload as Ref.BooleanRef).element
                )
                // The completion callback runs only when the ad was not closed from the top view
                // first.
                if (!(this.payload as Ref.BooleanRef).element) {
                    (this.target as () -> Unit).invoke()
                }
            }
        }
    }

    override fun onLoadFailed() {
        when (this.role) {
            3 -> {
                EventTracker.logPlayerAdEvent(1, 0, null)
            }
        }
    }

    /**
     * Setting the flag here stops complete() from running the callback later. Role 3 also launches
     * a delayed action with the callback held in tertiary.
     */
    override fun topViewCloseAds() {
        when (this.role) {
            3 -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                val closed: Ref.BooleanRef = this.payload as Ref.BooleanRef
                closed.element = true
                (this.extra as HomeViewModel).launch(
                    { HomeDelayedCallback(closed, this.tertiary as () -> Unit) },
                    { NoopSuspendAction(it) },
                    { NoopSuspendLambda() },
                    false, false
                )
            }
        }
    }

    override fun onPopupConfirm() {
        when (this.role) {
            3 -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                EventTracker.logPlayerAdEvent(3, 1, 1)
            }
            else -> {
            }
        }
    }

    override fun onLoadStart() {
        when (this.role) {
            3 -> {
                EventTracker.logPlayerAdEvent(0, 0, null)
            }
        }
    }

    override fun show() {
        when (this.role) {
            3 -> {
                androidx.media3.exoplayer.f_2.v(
                    "MaxRewardView=====show===",
                    (this.payload as Ref.BooleanRef).element
                )
                DataPlatformManager.getInstance().reportAdAction()
            }
        }
    }

    override fun onPopupCancel() {
        when (this.role) {
            3 -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                EventTracker.logPlayerAdEvent(3, 1, 0)
            }
            else -> {
            }
        }
    }

    /**
     * Unlike complete(), closing runs the callback without checking the flag.
     */
    override fun close() {
        when (this.role) {
            3 -> {
                (this.target as () -> Unit).invoke()
            }
        }
    }

    override fun onPopupShown() {
        when (this.role) {
            3 -> {
                val mmkv: MMKV = ConfigKeys.mmkv
                EventTracker.logPlayerAdEvent(2, 1, null)
            }
            else -> {
            }
        }
    }

}
