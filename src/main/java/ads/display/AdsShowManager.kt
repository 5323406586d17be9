/*
 * Chooses, for each reward-ad request, whether to show a self-operated ad, a TopOn reward video
 * now, or a TopOn start task after a delay, and then starts that ad. show() reads the self-ad and
 * third-party ad types from AdsConfigHelper. For the rotation type it keeps a call counter and a
 * LocalSelfAdsBean in AdsConfig.mmkv, with landscape and portrait stored under separate keys, and
 * compares the self-ad share against a tiered exposure rate. showSelfOperateAds installs event
 * listeners on AdsConfigHelper before running a start task on the main thread. showTopOnReward
 * configures the shared RewardVideoListener and falls back to self-operated ads when no TopOn ad
 * is ready. The flags adShowing, pendingShow, startTime and reported live on the single instance
 * and are updated from those listener callbacks.
 */
package ads.display

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.events.AdEventListener
import app.analytics.EventTracker
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import app.logging2.getIntValue
import app.logging2.getObjectValue
import app.logging2.putIntValue
import app.logging2.putObjectValue
import app.store.UserSession
import ads.AdPlacementHelper
import ads.RewardVideoListener
import rewardads.RewardAdLoader
import com.nornelix.daqiandy.app.AppLifecycleTracker
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.ads.AdsConfigHelper
import app.ads.events.SelfAdsEventListener
import adhost.AdsHost
import android.app.Dialog
import com.nornelix.daqiandy.ui.ads.AdsStartTask
import com.nornelix.daqiandy.ui.ads.LandAdsStartTask
import com.nornelix.daqiandy.ui.ads.LocalSelfAdsBean
import com.nornelix.daqiandy.widgets.ads.ServiceHolder
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.inmobi.sdk.InMobiSdk
import com.brilano.sdk.core.api.ATShowConfig
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoAd
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import adholder.AdHolder

class AdsShowManager : AdsHost {
    @JvmField
    var callback: AdCallback? = null

    /** Shown over a self-operated ad when it opens; none unless a caller sets one. */
    override var dialog: Dialog? = null

    /** When the self-operated ad started, and whether its end has been reported. */
    @JvmField
    var startTime = 0L
    @JvmField
    var reported = false

    /** Timestamp of the last ad-show trigger. */
    var lastShowTime = 0L

    /**
     * Cleared at the start of every show() and again when a TopOn reward is granted through the
     * adHolder set in showTopOnReward.
     */
    var pendingShow = false
    /**
     * Set true by the start callbacks of both ad paths and false on close, error, or a TopOn
     * reward; show() also clears it before choosing an ad.
     */
    var adShowing = false

    /** Told once the ad that a caller asked for ends with its reward earned; the last one set wins. */
    var rewardListener: (() -> Unit)? = null

    companion object {
        /**
         * One shared manager, created on first access under a lock, so every listener created here
         * updates the flags of this same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdsShowManager() }

        /** The same instance, for callers that ask for it by getInstance(). */
        @JvmName("obtainInstance")
        fun getInstance() = instance
    }

    fun checkActivity(activity: Activity) {
    }
    /**
     * @param placement 广告Key
     * @param pendingFlag 延迟展示的广告需要传入，用来从缓存中获取最新广告
     * @param topMaxState topon广告配置
     * @param adsView 自运营广告配置
     * @param flag 是否需要展示另一个广告
     * @param bottomMaxState topon广告配置
     * @param filmName 页面名
     * @param filmId 资源ID
     * @param isLand 是否是横屏广告
     * @param pageType 1：开屏广告
     * */

    /** A reward ad at [adPlace] with [topViewContent] as its overlay texts, through [show]. */
    fun showRewardAd(
        adPlace: String,
        adsMaxStateBean: AdsMaxStateBean?,
        topViewContent: TopViewContentBean?,
        showLandscape: Boolean,
        episodeTitle: String?,
        movieId: Long?
    ) = show(adPlace, topMaxState = adsMaxStateBean, adsView = topViewContent, isLand = showLandscape,
        filmName = episodeTitle, filmId = movieId)

   /**
    * Picks the ad source in two steps: adType (forced to 2 for pageType 1, else the self-ad config
    * type with 3 as the default) and adType3 (the third-party type, default 1). For example,
    * pageType 0 with a config adType of 1 always goes to self-operated ads. With adType 2 and
    * adType3 4, the request goes to delayShow. Any adType other than 1 or 2 runs the rotation
    * below, which may return early with a self-operated ad.
    */
   fun show(
        placement: String,
        pendingFlag: Boolean = true,
        topMaxState: AdsMaxStateBean? = null,
        adsView: TopViewContentBean? = null,
        flag: Boolean = false,
        bottomMaxState: AdsMaxStateBean? = null,
        filmName: String? = null,
        filmId: Long? = null,
        isLand: Boolean = false,
        pageType:Int = 0
    ) {
        // Both flags are reset on every request, so a stale state from an earlier ad does not
        // carry into this one.
        pendingShow = false
        adShowing = false
        var adType : Int = 2
        // Only pageType 1 reports 1 to reportGameRdShow and skips the self-ad config, so these
        // pages always use the third-party route.
        if (pageType == 1) {
            adType  = 2
            EventTracker.reportGameRdShow(1,placement)
        }else{
            adType = 3
            EventTracker.reportGameRdShow(0,placement)
            //自运营
             val selfAdsConfig = AdsConfigHelper.getMaxStateBean(isLand)
            // A missing config or adType falls back to 3, which selects the rotation branch.
            adType  = selfAdsConfig?.adType?.toInt()?:3
        }
        //第三方，Topon广告
        val adType3 = AdsConfigHelper.getThirdAdType(isLand)?.toInt()?:1
        AppHelper.logInfoTagged("maxAd====show======adType==$adType===$adType3")
        // Stamped before dispatch, so it records the request time even when the chosen path shows
        // nothing.
        lastShowTime = System.currentTimeMillis()

        when (adType) {
            1 -> {
                showSelfOperateAds(isLand, adsView, filmName, filmId,pageType)
            }
            2->{
               // The same adType3 mapping is used again after the rotation at the end of show().
               when(adType3){
                    3-> showTopOnReward(
                       placement,
                       pendingFlag,
                       topMaxState,
                       adsView,
                       flag,
                       bottomMaxState,
                       isLand,
                       filmName,
                       filmId,
                       pageType
                   )
                    4-> delayShow(
                       pendingFlag,
                       topMaxState,
                       adsView,
                       flag,
                       bottomMaxState,
                       isLand,
                   filmName,
                   filmId,
                   pageType)
                   else ->showSelfOperateAds(isLand, adsView, filmName, filmId,pageType)
               }
            }
            else -> {
                //轮询
                if (isLand){
                    val landAdsConfig =  AdsConfigHelper.getMaxStateBean(true)
                    // With a missing config or a false status, no counter or bean is touched, and
                    // control goes straight to the adType3 choice at the end.
                    var status = landAdsConfig?.status?:false
                    if (status){
                      val mmkv = AdsConfig.mmkv
                      // The counter starts at 1 when nothing is stored yet, so the first call
                      // falls in the first tier.
                      val  selfAdsCount = mmkv.getIntValue(AdsConfig.selfLandAdsRewardKey,1)
                        var selfAdsRewardLocalBean = mmkv.getObjectValue(AdsConfig.selfLandAdsRewardLocalKey, LocalSelfAdsBean::class.java)
                        // Tier 1 covers counts up to items[0].max (default 20), with exposure
                        // items[0].viewRate/100 (default 100, giving 1.0).
                        val viewRate = landAdsConfig?.items?.get(0)?.viewRate?:100
                        val max = landAdsConfig?.items?.get(0)?.max?:20
                        var exposureRate = 0.0
                        exposureRate =  viewRate * 1.0 / 100
                        if (selfAdsCount <= max){
                            AppHelpers.logIntMessage(selfAdsCount,"showSelfAds==111=selfAdsCount==")
                            exposureRate = viewRate * 1.0 / 100
                        }else{
                            // Later tiers are tried in order: up to items[1].max (default 50,
                            // viewRate default 50), then items[2].max (default 100, viewRate
                            // default 25), and otherwise items[3] (viewRate default 10). For
                            // example, a count of 30 with defaults gives an exposure of 0.5.
                            val max2 = landAdsConfig?.items?.get(1)?.max?:50
                            if (selfAdsCount <= max2){
                                val viewRate = landAdsConfig?.items?.get(1)?.viewRate?:50
                                exposureRate = viewRate * 1.0 / 100
                                val min = landAdsConfig?.items?.get(1)?.min?:21
                                // Reaching a tier's min count exactly (defaults 21, 51 and 101)
                                // drops the stored bean, so the ratio restarts for the new tier.
                                // For example, a count of 21 discards the old bean and shows a
                                // self-operated ad with a fresh one.
                                if (selfAdsCount == min){
                                    selfAdsRewardLocalBean = null
                                }
                            }else{
                                val max3 = landAdsConfig?.items?.get(2)?.max?:100
                                if (selfAdsCount <= max3){
                                    val viewRate = landAdsConfig?.items?.get(2)?.viewRate?:25
                                    exposureRate = viewRate * 1.0 / 100
                                    val min = landAdsConfig?.items?.get(2)?.min?:51
                                    if (selfAdsCount == min){
                                        selfAdsRewardLocalBean = null
                                    }
                                }else{
                                    val viewRate = landAdsConfig?.items?.get(3)?.viewRate?:10
                                    exposureRate = viewRate * 1.0 / 100
                                    val min = landAdsConfig?.items?.get(3)?.min?:101
                                    if (selfAdsCount == min){
                                        selfAdsRewardLocalBean = null
                                    }
                                }
                            }
                        }
                        // With no bean stored, or a bean just dropped at a tier boundary, a fresh
                        // bean built from (1, 0, true) is saved and the counter advanced. A
                        // self-operated ad is then shown and show() returns.
                        if (selfAdsRewardLocalBean == null){
                            AppHelper.logInfoTagged("showSelfAds==222=selfAdsCount==$selfAdsCount")
                            val localSelfAdsBean = LocalSelfAdsBean(1,0,true)
                            mmkv.putObjectValue(AdsConfig.selfLandAdsRewardLocalKey, localSelfAdsBean)
                            mmkv.putIntValue(AdsConfig.selfLandAdsRewardKey, selfAdsCount +1)
                            AppHelper.logInfoTagged("showSelfAds==222===true=====exposureRate===$exposureRate===localSelfAdsBean==$localSelfAdsBean")
                            showSelfOperateAds(isLand, adsView, filmName, filmId,pageType)
                            return
                        }else{
                            // The share uses the bean's own two counters; the call counter only
                            // chooses the tier. For example, 2 self-operated and 3 third-party
                            // gives 2/5 = 0.4.
                            val rate =
                                (selfAdsRewardLocalBean.selfAdsCount * 1.0) / (selfAdsRewardLocalBean.adsCount + selfAdsRewardLocalBean.selfAdsCount)
                            // When the self share is above the exposure, a third-party ad is
                            // recorded and selfAdsEnd cleared. Control then falls through to the
                            // adType3 choice at the end rather than returning.
                            if (rate > exposureRate) {//第三方广告展示
                                AppHelper.logInfoTagged("showSelfAds==666=selfAdsCount==$selfAdsCount")
                                selfAdsRewardLocalBean.adsCount++
                                selfAdsRewardLocalBean.selfAdsEnd = false
                                mmkv.putObjectValue(
                                    AdsConfig.selfLandAdsRewardLocalKey,
                                    selfAdsRewardLocalBean
                                )
                                mmkv.putIntValue(AdsConfig.selfLandAdsRewardKey, selfAdsCount +1)
                                AppHelper.logInfoTagged("showSelfAds==666===false======exposureRate===$exposureRate==rate==$rate" +
                                        "===localSelfAdsBean==$selfAdsRewardLocalBean")
                            } else if (rate == exposureRate) {  //展示自运营广告
                                AppHelper.logInfoTagged("showSelfAds==333=selfAdsCount==$selfAdsCount")
                                // The bean is saved and the counter advanced before the ad starts,
                                // so the next call already sees this pick.
                                if (!selfAdsRewardLocalBean.selfAdsEnd) {
                                    AppHelper.logInfoTagged("showSelfAds==444=selfAdsCount==$selfAdsCount")
                                    selfAdsRewardLocalBean.selfAdsCount++
                                    selfAdsRewardLocalBean.selfAdsEnd = true
                                    mmkv.putObjectValue(AdsConfig.selfLandAdsRewardLocalKey, selfAdsRewardLocalBean)
                                    mmkv.putIntValue(AdsConfig.selfLandAdsRewardKey, selfAdsCount +1)
                                    AppHelper.logInfoTagged("showSelfAds==444===true=====exposureRate===$exposureRate===rate==$rate" +
                                            "=====localSelfAdsBean==$selfAdsRewardLocalBean")
                                    showSelfOperateAds(isLand, adsView, filmName, filmId,pageType)
                                    return
                                } else {
                                    // After a self-operated pick at a tie, this call records a
                                    // third-party ad and continues to the adType3 choice at the
                                    // end.
                                    selfAdsRewardLocalBean.adsCount++
                                    selfAdsRewardLocalBean.selfAdsEnd = false
                                    mmkv.putObjectValue(AdsConfig.selfLandAdsRewardLocalKey, selfAdsRewardLocalBean)
                                    mmkv.putIntValue(AdsConfig.selfLandAdsRewardKey, selfAdsCount +1)
                                    AppHelper.logInfoTagged("showSelfAds==333===false======exposureRate===$exposureRate==rate==$rate" +
                                            "===localSelfAdsBean==$selfAdsRewardLocalBean")
                                }
                            } else {//展示自运营广告
                                AppHelper.logInfoTagged("showSelfAds==777=selfAdsCount==$selfAdsCount")
                                selfAdsRewardLocalBean.selfAdsCount++
                                selfAdsRewardLocalBean.selfAdsEnd = true
                                mmkv.putObjectValue(AdsConfig.selfLandAdsRewardLocalKey, selfAdsRewardLocalBean)
                                mmkv.putIntValue(AdsConfig.selfLandAdsRewardKey, selfAdsCount +1)
                                AppHelper.logInfoTagged("showSelfAds==777===true=====exposureRate===$exposureRate===rate==$rate" +
                                        "=====localSelfAdsBean==$selfAdsRewardLocalBean")
                                showSelfOperateAds(isLand, adsView, filmName, filmId,pageType)
                                return
                            }
                        }
                    }
                }else{
                    // The portrait rotation follows the same tiers, defaults and ratio rules as
                    // the landscape branch. It reads getMaxStateBean(false) and keeps its counter
                    // and bean under selfAdsRewardKey and selfAdsRewardLocalKey, apart from the
                    // landscape ones.
                    val selfAdsConfig = AdsConfigHelper.getMaxStateBean(false)
                    var status = selfAdsConfig?.status?:false
                    if (status){
                        val mmkv = AdsConfig.mmkv
                        val  selfAdsCount = mmkv.getIntValue(AdsConfig.selfAdsRewardKey,1)
                        var selfAdsRewardLocalBean = mmkv.getObjectValue(AdsConfig.selfAdsRewardLocalKey, LocalSelfAdsBean::class.java)
                        val viewRate = selfAdsConfig?.items?.get(0)?.viewRate?:100
                        val max = selfAdsConfig?.items?.get(0)?.max?:20
                        var exposureRate = 0.0
                        exposureRate =  viewRate * 1.0 / 100
                        if (selfAdsCount <= max){
                            AppHelpers.logIntMessage(selfAdsCount,"showSelfAds==111=selfAdsCount==")
                            exposureRate = viewRate * 1.0 / 100
                        }else{
                            val max2 = selfAdsConfig?.items?.get(1)?.max?:50
                            if (selfAdsCount <= max2){
                                val viewRate = selfAdsConfig?.items?.get(1)?.viewRate?:50
                                exposureRate = viewRate * 1.0 / 100
                                val min = selfAdsConfig?.items?.get(1)?.min?:21
                                if (selfAdsCount == min){
                                    selfAdsRewardLocalBean = null
                                }
                            }else{
                                val max3 = selfAdsConfig?.items?.get(2)?.max?:100
                                if (selfAdsCount <= max3){
                                    val viewRate = selfAdsConfig?.items?.get(2)?.viewRate?:25
                                    exposureRate = viewRate * 1.0 / 100
                                    val min = selfAdsConfig?.items?.get(2)?.min?:51
                                    if (selfAdsCount == min){
                                        selfAdsRewardLocalBean = null
                                    }
                                }else{
                                    val viewRate = selfAdsConfig?.items?.get(3)?.viewRate?:10
                                    exposureRate = viewRate * 1.0 / 100
                                    val min = selfAdsConfig?.items?.get(3)?.min?:101
                                    if (selfAdsCount == min){
                                        selfAdsRewardLocalBean = null
                                    }
                                }
                            }
                        }
                        // The portrait path also restarts from a fresh (1, 0, true) bean and
                        // always shows a self-operated ad in this case.
                        if (selfAdsRewardLocalBean == null){
                            AppHelper.logInfoTagged("showSelfAds==222=selfAdsCount==$selfAdsCount")
                            val localSelfAdsBean = LocalSelfAdsBean(1,0,true)
                            mmkv.putObjectValue(AdsConfig.selfAdsRewardLocalKey, localSelfAdsBean)
                            mmkv.putIntValue(AdsConfig.selfAdsRewardKey, selfAdsCount +1)
                            AppHelper.logInfoTagged("showSelfAds==222===true=====exposureRate===$exposureRate===localSelfAdsBean==$localSelfAdsBean")
                            showSelfOperateAds(isLand, adsView, filmName, filmId,pageType)
                            return
                        }else{
                            // The portrait share is again selfAdsCount over the bean's total; the
                            // tier only sets the exposure it is compared with.
                            val rate =
                                (selfAdsRewardLocalBean.selfAdsCount * 1.0) / (selfAdsRewardLocalBean.adsCount + selfAdsRewardLocalBean.selfAdsCount)
                            // As in landscape, a share above the exposure records a third-party ad
                            // and continues past this block.
                            if (rate > exposureRate) {//第三方广告展示
                                AppHelper.logInfoTagged("showSelfAds==666=selfAdsCount==$selfAdsCount")
                                selfAdsRewardLocalBean.adsCount++
                                selfAdsRewardLocalBean.selfAdsEnd = false
                                mmkv.putObjectValue(
                                    AdsConfig.selfAdsRewardLocalKey,
                                    selfAdsRewardLocalBean
                                )
                                mmkv.putIntValue(AdsConfig.selfAdsRewardKey, selfAdsCount +1)
                                AppHelper.logInfoTagged("showSelfAds==666===false======exposureRate===$exposureRate==rate==$rate" +
                                        "===localSelfAdsBean==$selfAdsRewardLocalBean")
                            } else if (rate == exposureRate) {  //展示自运营广告
                                AppHelper.logInfoTagged("showSelfAds==333=selfAdsCount==$selfAdsCount")
                                if (!selfAdsRewardLocalBean.selfAdsEnd) {
                                    AppHelper.logInfoTagged("showSelfAds==444=selfAdsCount==$selfAdsCount")
                                    selfAdsRewardLocalBean.selfAdsCount++
                                    selfAdsRewardLocalBean.selfAdsEnd = true
                                    mmkv.putObjectValue(AdsConfig.selfAdsRewardLocalKey, selfAdsRewardLocalBean)
                                    mmkv.putIntValue(AdsConfig.selfAdsRewardKey, selfAdsCount +1)
                                    AppHelper.logInfoTagged("showSelfAds==444===true=====exposureRate===$exposureRate===rate==$rate" +
                                            "=====localSelfAdsBean==$selfAdsRewardLocalBean")
                                    showSelfOperateAds(isLand, adsView, filmName, filmId,pageType)
                                    return
                                } else {
                                    selfAdsRewardLocalBean.adsCount++
                                    selfAdsRewardLocalBean.selfAdsEnd = false
                                    mmkv.putObjectValue(AdsConfig.selfAdsRewardLocalKey, selfAdsRewardLocalBean)
                                    mmkv.putIntValue(AdsConfig.selfAdsRewardKey, selfAdsCount +1)
                                    AppHelper.logInfoTagged("showSelfAds==333===false======exposureRate===$exposureRate==rate==$rate" +
                                            "===localSelfAdsBean==$selfAdsRewardLocalBean")
                                }
                            } else {//展示自运营广告
                                // A share below the exposure advances the self count, stores the
                                // bean and counter, then shows a self-operated ad and returns.
                                AppHelper.logInfoTagged("showSelfAds==777=selfAdsCount==$selfAdsCount")
                                selfAdsRewardLocalBean.selfAdsCount++
                                selfAdsRewardLocalBean.selfAdsEnd = true
                                mmkv.putObjectValue(AdsConfig.selfAdsRewardLocalKey, selfAdsRewardLocalBean)
                                mmkv.putIntValue(AdsConfig.selfAdsRewardKey, selfAdsCount +1)
                                AppHelper.logInfoTagged("showSelfAds==777===true=====exposureRate===$exposureRate===rate==$rate" +
                                        "=====localSelfAdsBean==$selfAdsRewardLocalBean")
                                showSelfOperateAds(isLand, adsView, filmName, filmId,pageType)
                                return
                            }
                        }
                    }
                }
                // Reached when the rotation is disabled or has just picked a third-party ad, so
                // adType3 decides which third-party path runs.
                when(adType3){
                    3-> showTopOnReward(
                        placement,
                        pendingFlag,
                        topMaxState,
                        adsView,
                        flag,
                        bottomMaxState,
                        isLand,
                        filmName,
                        filmId,
                        pageType
                    )
                    4-> delayShow(
                        pendingFlag,
                        topMaxState,
                        adsView,
                        flag,
                        bottomMaxState,
                        isLand,
                        filmName,
                        filmId,
                        pageType)
                    else ->showSelfOperateAds(isLand, adsView, filmName, filmId,pageType)
                }
            }
        }

    }
    
    /**
     * Schedules an AdsStartTask built from these arguments and this manager on the main looper, to
     * run 1000 ms later; nothing else from this method reaches the task.
     */
    private fun delayShow(
        pendingFlag: Boolean,
        topMaxState: AdsMaxStateBean?,
        adsView: TopViewContentBean?,
        flag: Boolean,
        bottomMaxState: AdsMaxStateBean?,
        isLand: Boolean,
        filmName: String?,
        filmId: Long?,
        pageType: Int
    ) {
        val rewardAdLoader = RewardAdLoader.lock
        val curActivity = AppLifecycleTracker.currentActivity?.get()
        Handler(Looper.getMainLooper()).postDelayed(
            AdsStartTask(
                pendingFlag,
                topMaxState,
                adsView,
                flag,
                bottomMaxState,
                isLand,
                filmName,
                filmId,
                this,
                pageType), 1000)
    }

    /**
     * @param isLand 是否是横屏广告
     * @param adsView 奖励广告配置
     * @param filmName 页面名
     * @param filmId 资源ID
     * @param pageType 1：开屏广告
     * */
    fun showSelfOperateAds(
        isLand: Boolean,
        adsView: TopViewContentBean?,
        filmName: String?,
        filmId: Long?,
        pageType:Int
    ) {
        //自运营
        AppHelper.logInfoTagged("maxAd====showType======showOnlySelfAds")
        // Forwards each self-operated ad event to AdsConfigHelper's adsLoader when one is set. It
        // also keeps adShowing in step: true on start, false on close or error, and unchanged on
        // reward.
        val listener = object : AdEventListener {
            override fun onReward() {
                AdsConfigHelper.getInstance().adsLoader?.onReward()
            }

            override fun onClose(isReward: Boolean) {
                AdsConfigHelper.getInstance().adsLoader?.onClose(isReward)
                adShowing = false
            }

            override fun onClick() {
                AdsConfigHelper.getInstance().adsLoader?.onClick()
            }

            override fun onStarted() {
                AdsConfigHelper.getInstance().adsLoader?.onStarted()
                adShowing = true
            }

            override fun onError(errorMsg: String?) {
                AdsConfigHelper.getInstance().adsLoader?.onError(errorMsg)
                adShowing = false
            }
        }
        // The listeners are installed before the activity is checked, so they are replaced even
        // when no activity is available and no ad starts.
        AdsConfigHelper.getInstance().rewardListener = listener
        // The ad screen reports its close through this listener, timed from here.
        AdsConfigHelper.getInstance().listener = SelfAdsEventListener(this)
        // Resetting these on every self-operated show gives each ad its own start time and
        // unreported state.
        startTime = System.currentTimeMillis()
        reported = false
        val curActivity = AppLifecycleTracker.currentActivity?.get()
        // With no current activity, nothing is started and no event callback follows.
        curActivity?.let {
            if (isLand){
                AppHelper.logInfoTagged("orientation===open====isLand==$isLand")
                // Landscape ads use LandAdsStartTask; portrait ads use AdsStartTask with pageType,
                // shown below.
                val task = LandAdsStartTask(it,
                    isLand,
                    adsView,
                    filmName,
                    filmId
                )

                // Runs the task at once when already on the main thread; otherwise it is posted
                // there, because the start task works with the activity.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    task.run()
                } else {
                    Handler(Looper.getMainLooper()).post(task)
                }
            }else{
                AppHelper.logInfoTagged("orientation===open====isLand==$isLand")
                val task = AdsStartTask(
                    it,
                    isLand,
                    adsView,
                    filmName,
                    filmId,
                    pageType
                )

                if (Looper.myLooper() == Looper.getMainLooper()) {
                    task.run()
                } else {
                    Handler(Looper.getMainLooper()).post(task)
                }
            }
        }
    }

    //TopOn奖励广告
    fun showTopOnReward(
        placement: String,
        pendingFlag: Boolean = true,
        topMaxState: AdsMaxStateBean? = null,
        adsView: TopViewContentBean? = null,
        flag: Boolean = false,
        bottomMaxState: AdsMaxStateBean? = null,
        isLand: Boolean = false,
        filmName: String? = null,
        filmId: Long? = null,
        pageType:Int = 0
    ) {
        // Shows a TopOn auto-load reward video when one is ready, otherwise logs an analytics
        // event and falls back to a self-operated ad.
        AppHelper.logInfoTagged("maxAd====showType======showTopOn")
        val rewardVideoListener = RewardVideoListener.lazyInstance
        val adCodeId = "YOUR_TOPON_REWARD_PLACEMENT_ID"
        // The scenario is entered under the placement's code before the ready check, and the same
        // code is passed again in the show config below.
        ATRewardVideoAutoAd.entryAdScenario(adCodeId, AdPlacementHelper.placementCode(placement))
        val isReady = ATRewardVideoAutoAd.isAdReady(adCodeId)
        if (isReady) {
            // The activity may be null here, and it is still passed to show.
            val activity = AppLifecycleTracker.currentActivity?.get()
            // Reading the lazy value makes sure the ServiceHolder instance exists before the ad is
            // shown.
            val lazyInstance1 = ServiceHolder.instanceDelegate as Lazy<*>
            val serviceHolder = lazyInstance1.value
            val currentUser = UserSession.getCurrentUser()
            // Publisher signals are sent only for a known user and only after the InMobi SDK
            // reports itself initialized. The signal is whether that user has opened VIP, with
            // null counting as false.
            if (currentUser == null){
                AppHelper.logInfoTagged("reportRewardTopOn===111")
            }else {
                val iap = currentUser.hasOpenedVip == true
                val topOnMap = mapOf(
                    "iap" to iap
                )
                AppHelper.logInfoTagged("reportRewardTopOn===333===" + InMobiSdk.isSDKInitialized() + "===" + topOnMap)
                if (InMobiSdk.isSDKInitialized()) {
                    InMobiSdk.PublisherSignals.putPublisherSignals(topOnMap)
                }
            }
            // Each call replaces the shared listener's adHolder, so only the most recent TopOn
            // show updates adShowing and pendingShow here.
            rewardVideoListener.adHolder = object : AdHolder {
                override fun onStart() {
                    adShowing = true
                }

                // A granted reward both ends the showing state and clears pendingShow.
                override fun onReward() {
                    adShowing = false
                    pendingShow = false
                }

                override fun onClose(isComplete: Boolean) {
                    adShowing = false
                }

                override fun onError(errorMsg: String?) {
                    adShowing = false
                }

                override fun onClick() {
                }
            }
            // The shared listener's per-show state is overwritten here. isComplete and isClosed
            // are reset so results from an earlier video do not leak into this one.
            rewardVideoListener.pendingShow = pendingFlag
            rewardVideoListener.maxState = topMaxState
            rewardVideoListener.adsView = adsView
            rewardVideoListener.flag = flag
            rewardVideoListener.fallbackState = bottomMaxState
            rewardVideoListener.isComplete = false
            // The listener's placement field receives filmName and its sourceId receives filmId,
            // not the placement key.
            rewardVideoListener.placement = filmName
            rewardVideoListener.sourceId = filmId
            rewardVideoListener.isClosed = false
            run {
                val scenarioId = placement
                val finalScenarioID = AdPlacementHelper.placementCode(scenarioId)
                val showConfig =
                    ATShowConfig.Builder().scenarioId(finalScenarioID).build()
                AppHelper.logInfoTagged(
                    "TopOneRewardView===showRewardAd====rewardId===$adCodeId===scenarioID==$finalScenarioID" + "===isComplete==" + rewardVideoListener.isComplete)
                ATRewardVideoAutoAd.show(activity, adCodeId, showConfig, rewardVideoListener)
            }
        } else {
            // When no TopOn ad is ready, a basic_vip_ads event is logged to both the analytics
            // provider and LogEventManager before falling back to a self-operated ad.
            val bundleBuilder = AnalyticsBundleBuilder()
            (AnalyticsProvider.getAnalytics()).logEvent("basic_vip_ads",bundleBuilder.bundle)
            AppHelpers.logEvent(
                bundleBuilder.bundle,
                LogEventManager.instance,
                "basic_vip_ads")
            showSelfOperateAds(isLand, adsView, filmName, filmId,pageType)
        }
    }
}
