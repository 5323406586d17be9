/*
 * Decides whether each ad location may be shown. It fetches the ad configuration through a
 * repository, caches part of it in a multi-process MMKV store and in memory, then applies
 * membership, user-group and reward-skip rules to the result. Every lookup (getAdsBean,
 * getAdsBeanWithJumpState, getAdsEnabled, fetchAdsRqeState) goes through requestAdsConfig with its
 * own id, and that call also carries a fixed set of base ids until each has come back once. Those
 * base responses set portraitConfigLoaded and landConfigLoaded, fill maxStateQueue and write MMKV
 * keys, so reward-ad checks answer null or false until the matching orientation has loaded. A skip
 * counter under adRewardJumpCountKey is seeded once from the max-state bean's times and is
 * decremented, with an analytics report, each time a reward ad is skipped.
 */
package com.nornelix.daqiandy.config

import android.app.Activity
import ads.NativeAdHelper
import com.google.gson.Gson
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.AppLifecycleTracker
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.AdsRqeStateBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.requestBody.AdUserGroupBody
import com.nornelix.daqiandy.ui.ads.AdsConfigHelper
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import com.tencent.mmkv.MMKV
import app.store.UserSession
import app.logging2.getBooleanValue
import app.logging2.putBooleanValue
import app.logging2.getIntValue
import app.logging2.getObjectValue
import app.logging2.logDebugXLogPair
import app.logging2.logInfoTagged
import app.logging2.putBooleanValue
import app.logging2.putIntValue
import app.logging2.putObjectValue
import app.logging2.putStringValue
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

object AdsConfig {

    /**
     * Multi-process MMKV store, so every key written here is shared across the app's processes.
     * The guest-mode flag is the exception: it lives in ConfigKeys.store.
     */
    val mmkv: MMKV = MMKV.mmkvWithID("AdsConfig", MMKV.MULTI_PROCESS_MODE)

    /** Ad locations of the short play screen: its own ads and the member player ad. */
    const val SHORT_PLAY = 1038
    const val VIP_PLAYER = 1091

    const val adsInsertFindKey = "ads_insert_find"
    const val filmDetailShareKey = "film_detail_share"
    const val selfAdsRewardKey = "self_ads_reward"
    const val selfLandAdsRewardKey = "self_land_ads_reward"

    const val selfAdsRewardLocalKey = "self_ads_reward_local"
    const val selfLandAdsRewardLocalKey = "self_land_ads_reward_local"

    /**
     * selfAdsConfigKey holds the AdsMaxStateBean converted from the 1032 response, and the
     * StateBean key beside it holds that response's raw AdsStateBean. getSelfAdsConfig reads the
     * former.
     */
    const val selfAdsConfigKey = "self_ads_config"
    const val selfAdsConfigStateBeanKey = "self_ads_config_AdsStateBean"

    /**
     * The landscape pair of the keys above, written from the 1031 response and read by
     * getSelfLandAdsConfig.
     */
    const val selfLandAdsConfigKey = "self_land_ads_config"
    const val selfLandAdsConfigStateBeanKey = "self_land_ads_config_AdsStateBean"

    const val selfAdsLandDataKey = "self_ads_land_data"
    const val selfAdsPortraitDataKey = "self_ads_portrait_data"
    /**
     * Written from the 1053 response. homeTopAdKey and homeHotTabKey below are written from 1078
     * and 1084 in the same way.
     */
    const val adConfigAppOpenKey = "ad_config_app_open"
    const val adConfigFilmDetailLeadKey = "ad_config_film_detail_lead"
    /**
     * The stored skip counter. It reads as -2 until initRewardJumpCount first seeds it, and each
     * skip decrements it by one.
     */
    const val adRewardJumpCountKey = "ad_reward_jump_count"
    const val adSelfRewardNumKey = "ad_self_reward_num"
    const val adThirdBottomRewardKey = "ad_third_bottom_reward"
    const val adConfigFilmDetailLeadCountKey = "ad_config_film_detail_lead_count"
    const val adInterConfigKey = "ad_inter_config"
    const val homeTopAdKey = "home_top_ad"
    const val homeHotTabKey = "home_hot_tab"
    /**
     * Created on first access. It serves both the user-group membership call and the config fetch
     * in requestAdsConfig, whose deleteAdUserGroups call returns the AdsStateBean list read there.
     */
    val commonRepositoryLazy = lazy { AdUserGroupRepository() }

    /**
     * Used in this object only by requestLocationAds.
     */
    val homeAdsRepositoryLazy = lazy { HomeRepository() }

    /**
     * Ids whose response has already arrived. requestAdsConfig leaves out any base id found here,
     * and it removes 1082 when the user changes so that 1082 is fetched again.
     */
    val adIdList: MutableList<Int> = Collections.synchronizedList(mutableListOf<Int>())
    /**
     * Uid string of the user at the previous config request. Because it starts null, the first
     * request always includes 1082, whether or not a user is signed in.
     */
    var lastUserId: String? = null
    /**
     * Filled from the 1057, 1058, 1064, 1082 and 1083 responses, appended on every arrival. An id
     * can therefore appear more than once, and getAdsMaxStateById returns the last matching entry.
     */
    val maxStateQueue = ConcurrentLinkedQueue<AdsMaxStateBean>()

    /**
     * These two flags are set true only when the 1032 (portrait) or 1031 (landscape) response
     * arrives. Every reward-ad check returns null or false until the flag for its orientation is
     * set.
     */
    var portraitConfigLoaded = false
    var landConfigLoaded = false
    /**
     * Set true by getAdsEnabled and fetchAdsRqeState when a reward rule turns an enabled ad off.
     * getAdsEnabled clears it at its start, so after that call it describes only that call.
     */
    var adsStateChanged = false

    var configRequested = false

    /** The find page's interstitial ad switch as last loaded, kept under [adsInsertFindKey]. */
    var adsInsertFindState: Boolean
        get() = mmkv.getBooleanValue(adsInsertFindKey, false)
        set(value) = mmkv.putBooleanValue(adsInsertFindKey, value)

    /** Set once a reward ad was skipped on the detail player; its pause taps then go on at once. */
    var rewardJumped = false

    var portraitMaxStateBean: AdsMaxStateBean? = null
    var landMaxStateBean: AdsMaxStateBean? = null

    /**
     * 是否请求中的状态
     */
    val guestModeRequesting = AtomicBoolean(false)

    var bannerLoaded = false

    /** Set to show members the route button instead of their own cast button. */
    var memberCastDisabled = false
    var bannerBean: BannerBean? = null

    /**
     * Members get their own bean only when isVipShowOn() is true; otherwise they get
     * TYPE_MEMBER_NOT_SHOW with no bean. For non-members a null bean means a third-party ad and
     * any other bean is shown as their own. Example: a non-member with bean = null gets
     * TYPE_NON_MEMBER_SHOW_THIRD.
     */
    fun buildNativeBannerBean(bean: BannerBean?): AdNativeBannerBean {
        if (VipManager.lazyHolder.value.isVipValid()) {
            if (bean == null) {
                return AdNativeBannerBean(AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW, null)
            }
            if (bean.isVipShowOn()) {
                return AdNativeBannerBean(AdNativeBannerBean.TYPE_MEMBER_SHOW_SELF, bean)
            }
            return AdNativeBannerBean(AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW, null)
        }
        // 非会员：没有数据时展示第三方广告
        if (bean == null) {
            return AdNativeBannerBean(AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD, null)
        }
        return AdNativeBannerBean(AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_SELF, bean)
    }

    /**
     * Unlike the single-bean version, this never picks the third-party type. A non-member gets
     * TYPE_NON_MEMBER_SHOW_SELF even for a null or empty list, and a member whose filtered list is
     * empty gets TYPE_MEMBER_NOT_SHOW.
     */
    fun buildNativeBannerBeanList(list: List<BannerBean>?): AdNativeBannerBean {
        return if (VipManager.lazyHolder.value.isVipValid()) {
            // 会员用户：如果有数据，展示 vipShow_2=true 的；如果没数据，展示空白
            val filteredList = list?.filter { it.isVipShowOn() }
            if (!filteredList.isNullOrEmpty()) {
                AdNativeBannerBean(AdNativeBannerBean.TYPE_MEMBER_SHOW_SELF, null, filteredList.toMutableList())
            } else {
                AdNativeBannerBean(AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW, null)
            }
        } else {
            // 非会员：展示广告服务器数据
            AdNativeBannerBean(AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_SELF, null, list?.toMutableList())
        }
    }

    /**
     * Valid members asking for a reward ad get null without any network call. Everything else goes
     * to getAdsBean as portrait with isJumpCount = true, so a skip there uses up one unit of the
     * stored counter.
     */
    suspend fun getAdsBeanDefault(
        id: Int,
        isRewardAd: Boolean = false,
    ): AdsStateBean? {
        if (VipManager.lazyHolder.value.isVipValid() && isRewardAd) {
            return null
        }
        return getAdsBean(id, isRewardAd, false, true)
    }

    /**
     * Sends clientType "1", the location id and the app package name, and returns
     * fetchHomeConfig's ApiResult untouched for the caller to unpack.
     */
    suspend fun requestLocationAds(locationId: Int): ApiResult<*> {
        val params = hashMapOf("clientType" to "1")
        params["locationId"] = locationId.toString()
        params["packageName"] = DqApplication.getApp().packageName
        return homeAdsRepositoryLazy.value.fetchHomeConfig(params)
    }

    /**
     * 根据广告id从已缓存广告中查找并更新最大状态
     * @param id 广告ID
     * @return 找到的广告状态bean，若无则返回null
     */
    fun getAdsMaxStateById(id: Int, checkAllConfig: Boolean = false): AdsMaxStateBean? {
        var stateBean: AdsMaxStateBean? = null
        var maxStateBean: AdsMaxStateBean? = null
        maxStateQueue.forEach {
            if (it.id == id) {
                stateBean = it
            }

            // With checkAllConfig, the 1058 entry is picked up as well, again the last one in the
            // queue if there are several.
            if (checkAllConfig && it.id == 1058){
                maxStateBean = it
            }
        }

        // The countdown is written onto the object held in maxStateQueue, so later lookups without
        // checkAllConfig also see it. Example: 1058 with status true and countDownSeconds 5 gives
        // the found bean 5.
        if (checkAllConfig && maxStateBean?.status == true && stateBean != null){
            //控制插屏广告的倒计时间
            stateBean?.countDownSeconds = maxStateBean?.countDownSeconds
        }
        return stateBean
    }

    fun getSelfAdsConfig() = mmkv.getObjectValue(selfAdsConfigKey, AdsMaxStateBean::class.java)

    fun getSelfLandAdsConfig() = mmkv.getObjectValue(selfLandAdsConfigKey, AdsMaxStateBean::class.java)

    /**
     * The default of -2 marks a counter that has never been seeded, which initRewardJumpCount
     * depends on.
     */
    fun getRewardJumpCount() = mmkv.getIntValue(adRewardJumpCountKey, -2)

    fun setRewardJumpCount(count: Int) {
        mmkv.putIntValue(adRewardJumpCountKey, count)
    }

    /**
     * Serialises the map with Gson and stores the JSON string under adSelfRewardNumKey.
     */
    fun saveSelfRewardNum(map: ConcurrentHashMap<Long, Int>) {
        mmkv.putStringValue(adSelfRewardNumKey, Gson().toJson(map))
    }

    // -2 表示本地还没有保存过跳过次数
    fun initRewardJumpCount(bean: AdsMaxStateBean?) {
        // Seeds the counter only on the first call that has a bean. Later calls leave it alone
        // even when it has been counted down to 0. Example: times = 3 is stored as 3, and three
        // skips bring it to 0.
        if (getRewardJumpCount() == -2 && bean != null) {
            setRewardJumpCount(bean.times)
        }
    }

    /**
     * Uses up one skip when the counter is positive: it reports, decrements and returns true.
     * Example: a stored 1 returns true and leaves 0; the next call returns false with no report.
     */
    fun isRewardJumpCount(): Boolean {
        val rewardJumpCount = getRewardJumpCount()
        logInfoTagged("AdsConfig===getAdsState==isRewardJumpCount===rewardJumpCount==$rewardJumpCount")
        if (rewardJumpCount > 0) {
            reportRewardJump()
            setRewardJumpCount(rewardJumpCount - 1)
            return true
        }
        return false
    }

    fun reportRewardJump() {
        logInfoTagged("DataPlatformConfig.ACTION_REWARD_JUMP====111")
        // Sends a movie action report through DataPlatformManager with the fixed code and value
        // shown. Every skip path in this object calls it.
        DataPlatformManager.getInstance().reportMovieAction(130, "2")
    }

    /**
     * Returns a new map. It copies map1 and adds only the keys that map1 lacks, so on a shared key
     * map1's value wins. Example: {1:5} merged with {1:9, 2:3} gives {1:5, 2:3}; neither input is
     * changed.
     */
    fun mergeMissingEntries(map1: ConcurrentHashMap<Long, Int>, map2: ConcurrentHashMap<Long, Int>): ConcurrentHashMap<Long, Int> {
        val result = ConcurrentHashMap(map1)
        map2.forEach { (k, _) ->
            if (!map1.containsKey(k)) result[k] = map2[k]!!
        }
        return result
    }

    /**
     * Applies the same rules as getAdsBean to a bean that is already fetched. There is no network
     * call, and the caller supplies isUser in place of the group-membership request. It can change
     * the bean's noAdType and jumpCount before returning it or null.
     */
    fun getSingleAdBean(
        bean: AdsStateBean?,
        isUser: Boolean,
        isRewardAd: Boolean,
        isLand: Boolean = false,
        isJumpCount: Boolean = true,
    ): AdsStateBean? {
        var ads = bean?.enable ?: false
        if (ads) {
            if (isRewardAd) {
                // A reward ad is refused until the 1031 or 1032 response for its orientation has
                // been received.
                val requestConfig = if (isLand) landConfigLoaded else portraitConfigLoaded
                logInfoTagged("AdsConfig===getSingleAdBean==5555==requestConfig===$requestConfig")
                if (!requestConfig) {
                    return null
                }
            }
            // For reward ads the constraint comes from the orientation's max-state bean via
            // AdsConfigHelper, not from the ad's own bean.
            val groupConstraint = if (isRewardAd) {
                AdsConfigHelper.getMaxStateBean(isLand)?.groupConstraint
            } else bean?.groupConstraint
            if (!isRewardAd) {
                logInfoTagged("AdsConfig===getSingleAdBean==1111==isUser==$isUser=====isAdsShow===$ads===groupConstraint==$groupConstraint")
                // Constraint 3 shows the ad to everyone. Otherwise a user is shown the ad unless
                // the constraint is 2, and anyone else only when it is 2. Example: isUser = false
                // with groupConstraint = null returns null; isUser = true with 1 returns the bean.
                if (groupConstraint != 3 && (if (isUser) groupConstraint == 2 else groupConstraint != 2)) {
                    return null
                }
                return bean
            }
            logInfoTagged("AdsConfig===getSingleAdBean==666==isUser==$isUser=====isAdsShow===$ads===groupConstraint==$groupConstraint")
            if (groupConstraint == 3) {
                return bean
            }
            var isAdsShow = false
            if (isUser) {
                val maxState = AdsConfigHelper.getMaxStateBean(isLand)
                // The counter is seeded before it is read below, so the first reward check already
                // has the server's times value to use.
                initRewardJumpCount(maxState)
                val noAdType = maxState?.noAdType
                // For a user under constraint 2, a noAdType other than 2 is copied onto the bean
                // and the ad stays hidden. With noAdType 2 the skip counter decides instead.
                if (groupConstraint == 2) {
                    if (noAdType != 2) {
                        bean?.noAdType = noAdType
                    } else {
                        val rewardJumpCount = getRewardJumpCount()
                        logInfoTagged("AdsConfig===getSingleAdBean==2222==isUser==$isUser=====isAdsShow===$ads===rewardJumpCount==$rewardJumpCount===isJumpCount==$isJumpCount")
                        // Example: counter 2 with isJumpCount true stores 1 and hides the ad. With
                        // isJumpCount false the counter stays 2 and the bean is only marked
                        // jumpCount, though it is still not returned. A counter of 0 shows the ad.
                        if (rewardJumpCount > 0) {
                            if (isJumpCount) {
                                setRewardJumpCount(rewardJumpCount - 1)
                            } else {
                                bean?.jumpCount = true
                            }
                            reportRewardJump()
                        } else {
                            isAdsShow = ads
                        }
                    }
                } else {
                    isAdsShow = ads
                }
            } else {
                // Users outside the group have noAdType cleared. Constraint 1 marks jumpCount and
                // hides the ad, constraint 2 shows it, and any other value follows enable.
                bean?.noAdType = null
                if (groupConstraint == 1) {
                    bean?.jumpCount = true
                } else if (groupConstraint == 2) {
                    isAdsShow = true
                } else {
                    isAdsShow = ads
                }
            }
            logInfoTagged("AdsConfig===getSingleAdBean==3333==isUser==$isUser=====isAdsShow===$isAdsShow")
            ads = isAdsShow
        }
        return if (ads) bean else null
    }

    /**
     * Works like getAdsEnabled but reports more: isRqe records whether the id was in the response.
     * isGroupRqe is 1 when the group call failed and 2 when it succeeded, and it is left unchanged
     * when there were no group ids. isGuestMode relies on both fields.
     */
    suspend fun fetchAdsRqeState(adId: Int): AdsRqeStateBean {
        val adsRqeStateBean = AdsRqeStateBean()
        val result = requestAdsConfig(adId)
        var ads = false
        val isRewardAd = false
        val isLand = false
        // A failed fetch returns at once with state false and isRqe unchanged.
        if (result !is Success<*>) {
            adsRqeStateBean.state = ads
            return adsRqeStateBean
        }

        var stateBean: AdsStateBean? = null
        (result.data as List<AdsStateBean>?)?.forEach {
            if (it.id == adId) {
                adsRqeStateBean.isRqe = true
                adsRqeStateBean.state = it.enable
                ads = it.enable
                stateBean = it
            }
        }
        if (!ads) {
            adsRqeStateBean.state = ads
            return adsRqeStateBean
        }
        if (isRewardAd && (if (isLand) !landConfigLoaded else !portraitConfigLoaded)) {
            adsRqeStateBean.isGroupRqe = 0
            adsRqeStateBean.state = false
            return adsRqeStateBean
        }
        val adUserGroupIds = if (isRewardAd) {
            AdsConfigHelper.getUserGroupIds(isLand)
        } else stateBean?.userGroupIds
        val groupConstraint = if (isRewardAd) {
            AdsConfigHelper.getMaxStateBean(isLand)?.groupConstraint
        } else stateBean?.groupConstraint
        var isPhone = false
        // The group-membership call is made only when there are group ids. Without them, or when
        // the call fails, isPhone stays false and the rules below treat the caller as outside the
        // group.
        if (!adUserGroupIds.isNullOrEmpty()) {
            val packageName = DqApplication.getApp().packageName
            val result = commonRepositoryLazy.value.updateAdUserGroup(
                AdUserGroupBody(adUserGroupIds, packageName)
            )
            when (result) {
                is Success<*> -> {
                    adsRqeStateBean.isGroupRqe = 2
                    (result.data as Boolean?)?.let { isPhone = it }
                }
                is ErrorResult -> {
                    logInfoTagged(result.exception.message.toString())
                    adsRqeStateBean.isGroupRqe = 1
                }
            }
        }

        // Constraint 3 gives true for everyone. Otherwise a group member gets true unless the
        // constraint is 2, and a non-member only when it is 2. Example: isPhone = false with
        // groupConstraint = 2 gives state true.
        if (!isRewardAd) {
            if (groupConstraint == 3) {
                adsRqeStateBean.state = true
                return adsRqeStateBean
            }
            adsRqeStateBean.state = if (isPhone) groupConstraint != 2 else groupConstraint == 2
            return adsRqeStateBean
        }
        logInfoTagged("AdsConfig===getAdsState==6666==isUser==$isPhone=====isAdsShow===$ads==groupConstraint==$groupConstraint")
        if (groupConstraint == 3) {
            adsRqeStateBean.state = true
            return adsRqeStateBean
        }
        if (isPhone) {
            val maxState = AdsConfigHelper.getMaxStateBean(isLand)
            initRewardJumpCount(maxState)
            val noAdType = maxState?.noAdType
            if (groupConstraint == 2) {
                logInfoTagged("AdsConfig===getAdsState==7777==isUser==$isPhone=====noAdType===$noAdType")
                if (noAdType != 2) {
                    ads = false
                    adsStateChanged = true
                } else {
                    val rewardJumpCount = getRewardJumpCount()
                    logInfoTagged("AdsConfig===getAdsState==2222==isUser==$isPhone=====isAdsShow===$ads===rewardJumpCount==$rewardJumpCount")
                    if (rewardJumpCount > 0) {
                        ads = false
                        setRewardJumpCount(rewardJumpCount - 1)
                        adsStateChanged = true
                        reportRewardJump()
                    }
                }
            }
        } else if (groupConstraint == 1) {
            ads = false
            adsStateChanged = true
        } else if (groupConstraint == 2) {
            ads = true
        }
        adsRqeStateBean.state = ads
        return adsRqeStateBean
    }

    /**
     * Main lookup. It returns the ad's bean when it may be shown and null otherwise; a failed
     * fetch, a missing or disabled id, or an unloaded reward config all give null. For reward ads
     * a positive skip counter hides the ad, and with isJumpCount true one skip is used up.
     */
    suspend fun getAdsBean(
        id: Int,
        isRewardAd: Boolean = false,
        isLand: Boolean = false,
        isJumpCount: Boolean = true,
    ): AdsStateBean? {
        var ads = false
        val result = requestAdsConfig(id)
        if (result !is Success<*>) {
            return null
        }

        var stateBean: AdsStateBean? = null
        (result.data as List<AdsStateBean>?)?.forEach {
            if (it.id == id) {
                ads = it.enable
                stateBean = it
            }
        }
        logInfoTagged("AdsConfig===getAdsBean==4444==isAdsShow===$ads==isRewardAd==$isRewardAd===isLand==$isLand====id==$id")
        if (!ads) {
            return null
        }
        if (isRewardAd) {
            val requestConfig = if (isLand) landConfigLoaded else portraitConfigLoaded
            logInfoTagged("AdsConfig===getAdsBean==5555==requestConfig===$requestConfig")
            if (!requestConfig) {
                return null
            }
        }
        // Reward ads take their group ids and constraint from the orientation's max-state bean.
        // Other ads use the fields of their own AdsStateBean.
        val adUserGroupIds = if (isRewardAd) {
            AdsConfigHelper.getUserGroupIds(isLand)
        } else stateBean?.userGroupIds
        val groupConstraint = if (isRewardAd) {
            AdsConfigHelper.getMaxStateBean(isLand)?.groupConstraint
        } else stateBean?.groupConstraint
        var isPhone = false
        if (!adUserGroupIds.isNullOrEmpty()) {
            val packageName = DqApplication.getApp().packageName
            val result = commonRepositoryLazy.value.updateAdUserGroup(
                AdUserGroupBody(adUserGroupIds, packageName)
            )
            when (result) {
                is Success<*> -> {
                    (result.data as Boolean?)?.let { isPhone = it }
                }
                is ErrorResult -> logInfoTagged(result.exception.message.toString())
            }
        }

        if (!isRewardAd) {
            logInfoTagged("AdsConfig===getAdsBean==1111==isUser==$isPhone=====isAdsShow===$ads===groupConstraint==$groupConstraint")
            if (groupConstraint != 3) {
                // Example: isPhone = true with groupConstraint = 1 returns the bean, isPhone =
                // true with 2 returns null, and isPhone = false with null returns null.
                return if (if (isPhone) groupConstraint != 2 else groupConstraint == 2) stateBean else null
            }
            return stateBean
        }
        logInfoTagged("AdsConfig===getAdsBean==5555==isUser==$isPhone=====isAdsShow===$ads===groupConstraint==$groupConstraint")
        if (groupConstraint == 3) {
            return stateBean
        }
        // A group member under reward constraint 2 is always refused: by noAdType when it is not
        // 2, or by a positive skip counter when it is. Example: counter 3 with isJumpCount true
        // stores 2, reports, and returns null; a counter of 0 returns the bean.
        if (isPhone) {
            val maxState = AdsConfigHelper.getMaxStateBean(isLand)
            initRewardJumpCount(maxState)
            val noAdType = maxState?.noAdType
            if (groupConstraint == 2) {
                if (noAdType != 2) {
                    ads = false
                    stateBean?.noAdType = noAdType
                } else {
                    val rewardJumpCount = getRewardJumpCount()
                    logInfoTagged("AdsConfig===getAdsBean==2222==isUser==$isPhone=====isAdsShow===$ads===rewardJumpCount==$rewardJumpCount==id==$id==isJumpCount==$isJumpCount")
                    if (rewardJumpCount > 0) {
                        ads = false
                        if (isJumpCount) {
                            setRewardJumpCount(rewardJumpCount - 1)
                        } else {
                            stateBean?.jumpCount = true
                        }
                        reportRewardJump()
                    }
                }
            }
        } else if (groupConstraint == 1) {
            ads = false
        } else if (groupConstraint == 2) {
            ads = true
        }
        logInfoTagged("AdsConfig===getAdsBean==3333==isUser==$isPhone=====isAdsShow===$ads")
        return if (ads) {
            stateBean
        } else {
            null
        }
    }

    /**
     * Unlike getAdsBean, this one returns the bean even when the ad should not be shown, and
     * signals that case through jumpCount = true. isJumpCount is fixed to false, so the stored
     * counter is never decremented here; a positive counter only sets jumpCount and reports.
     */
    suspend fun getAdsBeanWithJumpState(id: Int, isRewardAd: Boolean, isLand: Boolean): AdsStateBean? {
        var ads = false
        val isJumpCount = false
        val result = requestAdsConfig(id)
        var stateBean: AdsStateBean? = null
        if (result !is Success<*>) {
            return stateBean
        }

        (result.data as List<AdsStateBean>?)?.forEach {
            if (it.id == id) {
                ads = it.enable
                stateBean = it
            }
        }
        logInfoTagged("AdsConfig===getAdsBean==4444==isAdsShow===$ads==isRewardAd==$isRewardAd===isLand==$isLand====id==$id")
        // A disabled id still returns its bean when found, with jumpCount left untouched. Only a
        // failed fetch, an absent id or an unloaded reward config give null.
        if (!ads) {
            return stateBean
        }
        if (isRewardAd) {
            val requestConfig = if (isLand) landConfigLoaded else portraitConfigLoaded
            logInfoTagged("AdsConfig===getAdsBean==5555==requestConfig===$requestConfig")
            if (!requestConfig) {
                return null
            }
        }
        val adUserGroupIds = if (isRewardAd) {
            AdsConfigHelper.getUserGroupIds(isLand)
        } else stateBean?.userGroupIds
        val groupConstraint = if (isRewardAd) {
            AdsConfigHelper.getMaxStateBean(isLand)?.groupConstraint
        } else stateBean?.groupConstraint
        var isPhone = false
        if (!adUserGroupIds.isNullOrEmpty()) {
            val packageName = DqApplication.getApp().packageName
            val result = commonRepositoryLazy.value.updateAdUserGroup(
                AdUserGroupBody(adUserGroupIds, packageName)
            )
            when (result) {
                is Success<*> -> {
                    (result.data as Boolean?)?.let { isPhone = it }
                }
                is ErrorResult -> logInfoTagged(result.exception.message.toString())
            }
        }

        if (!isRewardAd) {
            logInfoTagged("AdsConfig===getAdsBean==1111==isUser==$isPhone=====isAdsShow===$ads")
            if (groupConstraint != 3) {
                // Example: a group member under constraint 2 gets jumpCount true, while a
                // non-member under constraint 1 gets true and under constraint 2 gets false.
                val jumpCount = if (isPhone) groupConstraint == 2 else groupConstraint == 1
                stateBean?.jumpCount = jumpCount
                return stateBean
            }
            return stateBean
        }
        if (groupConstraint == 3) {
            return stateBean
        }
        if (isPhone) {
            val maxState = AdsConfigHelper.getMaxStateBean(isLand)
            initRewardJumpCount(maxState)
            val noAdType = maxState?.noAdType
            if (groupConstraint == 2) {
                // A group member under reward constraint 2 with noAdType other than 2 is marked as
                // skipped and gets the noAdType copied, then falls through to the plain return of
                // the bean.
                if (noAdType != 2) {
                    stateBean?.jumpCount = true
                    stateBean?.noAdType = noAdType
                } else {
                    val rewardJumpCount = getRewardJumpCount()
                    logInfoTagged("AdsConfig===getAdsBean==2222==isUser==$isPhone=====isAdsShow===$ads===rewardJumpCount==$rewardJumpCount==id==$id==isJumpCount==$isJumpCount")
                    if (rewardJumpCount > 0) {
                        if (isJumpCount) {
                            setRewardJumpCount(rewardJumpCount - 1)
                        } else {
                            stateBean?.jumpCount = true
                        }
                        reportRewardJump()
                    }
                }
            }
        } else if (groupConstraint == 1) {
            ads = false
            stateBean?.jumpCount = true
        } else if (groupConstraint == 2) {
            ads = true
        }
        logInfoTagged("AdsConfig===getAdsBean==3333==isUser==$isPhone=====isAdsShow===$ads")
        return stateBean
    }

    /**
     * Boolean form of the same rules, checked in portrait orientation only, since isLand is fixed
     * to false. Callers read adsStateChanged afterwards to tell whether a reward rule, rather than
     * the server's enable flag, turned the ad off.
     */
    suspend fun getAdsEnabled(
        id: Int,
        isRewardAd: Boolean = false,
    ): Boolean {
        adsStateChanged = false
        var ads = false
        val isLand = false
        val result = requestAdsConfig(id)
        if (result !is Success<*>) {
            return ads
        }

        var stateBean: AdsStateBean? = null
        (result.data as List<AdsStateBean>?)?.forEach {
            if (it.id == id) {
                ads = it.enable
                stateBean = it
            }
        }
        if (!ads) {
            return ads
        }
        // The reward check waits for the portrait config, because isLand is false here.
        if (isRewardAd && (if (isLand) !landConfigLoaded else !portraitConfigLoaded)) {
            return false
        }
        val adUserGroupIds = if (isRewardAd) {
            AdsConfigHelper.getUserGroupIds(isLand)
        } else stateBean?.userGroupIds
        val groupConstraint = if (isRewardAd) {
            AdsConfigHelper.getMaxStateBean(isLand)?.groupConstraint
        } else stateBean?.groupConstraint
        var isPhone = false
        if (!adUserGroupIds.isNullOrEmpty()) {
            val packageName = DqApplication.getApp().packageName
            val result = commonRepositoryLazy.value.updateAdUserGroup(
                AdUserGroupBody(adUserGroupIds, packageName)
            )
            when (result) {
                is Success<*> -> {
                    (result.data as Boolean?)?.let { isPhone = it }
                }
                is ErrorResult -> logInfoTagged(result.exception.message.toString())
            }
        }

        if (!isRewardAd) {
            if (groupConstraint == 3) {
                return true
            }
            // Example: groupConstraint = 1 gives true for a group member and false for a
            // non-member.
            return if (isPhone) groupConstraint != 2 else groupConstraint == 2
        }
        logInfoTagged("AdsConfig===getAdsState==6666==isUser==$isPhone=====isAdsShow===$ads==groupConstraint==$groupConstraint")
        if (groupConstraint == 3) {
            return true
        }
        if (isPhone) {
            val maxState = AdsConfigHelper.getMaxStateBean(isLand)
            initRewardJumpCount(maxState)
            val noAdType = maxState?.noAdType
            if (groupConstraint == 2) {
                logInfoTagged("AdsConfig===getAdsState==7777==isUser==$isPhone=====noAdType===$noAdType")
                // Example: a group member under constraint 2 with noAdType 2 and counter 1 gets
                // false, the counter drops to 0 and a report is sent; the next call with counter 0
                // returns true.
                if (noAdType != 2) {
                    ads = false
                    adsStateChanged = true
                } else {
                    val rewardJumpCount = getRewardJumpCount()
                    logInfoTagged("AdsConfig===getAdsState==2222==isUser==$isPhone=====isAdsShow===$ads===rewardJumpCount==$rewardJumpCount")
                    if (rewardJumpCount > 0) {
                        ads = false
                        setRewardJumpCount(rewardJumpCount - 1)
                        adsStateChanged = true
                        reportRewardJump()
                    }
                }
            }
        } else if (groupConstraint == 1) {
            ads = false
            adsStateChanged = true
        } else if (groupConstraint == 2) {
            ads = true
        }
        return ads
    }

    /**
     * Returns false with no request when the user has no guid. While guestModeRequesting is set it
     * returns the stored flag instead of requesting again.
     */
    suspend fun isGuestMode(): Boolean {
        logInfoTagged("getGuestMode===1111")
        if (AppContextHelper.getUser().guid.isEmpty()) {
            logInfoTagged("getGuestMode===444")
            return false
        }
        if (guestModeRequesting.get()) {
            logInfoTagged("getGuestMode===222")
            return ConfigKeys.store.getBooleanValue(ConfigKeys.guestMode, false)
        }
        guestModeRequesting.set(true)
        // The guest-mode answer is the state fetchAdsRqeState gives for id 1088.
        val adsRqeStateBean = fetchAdsRqeState(1088)
        // The answer is stored only when 1088 was in the response and the group call did not fail;
        // having no group ids (isGroupRqe unchanged) is accepted too. On this path the flag stays
        // set, so later calls in the process read ConfigKeys.guestMode.
        if (adsRqeStateBean.isRqe && adsRqeStateBean.isGroupRqe != 1) {
            val state = adsRqeStateBean.state
            ConfigKeys.store.putBooleanValue(ConfigKeys.guestMode, state)
            return state
        }
        // When nothing is stored, the flag is cleared so the next call requests again, and the
        // previous stored value is returned.
        guestModeRequesting.set(false)
        logInfoTagged("getGuestMode===333")
        return ConfigKeys.store.getBooleanValue(ConfigKeys.guestMode, false)
    }


    /**
     * 请求广告配置
     */
    suspend fun requestAdsConfig(id: Int): ApiResult<*> {
        // localList is adIdList itself, not a copy, so the additions below are kept between calls.
        val localList = adIdList
        val params = mutableListOf<Int>()
        // 用户变化后重新请求 1082
        if (lastUserId != UserSession.getCurrentUser()?.uid?.toString()) {
            localList.remove(1082)
            lastUserId = UserSession.getCurrentUser()?.uid?.toString()
            params.add(1082)
        }else{
            if (!localList.contains(1082)) {
                params.add(1082)
            }
        }

        // Each base id that has not yet arrived rides along with the caller's id. Example: a first
        // call with id 1088 requests 1082, these nine ids and then 1088; once all have arrived and
        // the user is unchanged, only [1088] is sent.
        val ids = intArrayOf(1031, 1032, 1057, 1058, 1053, 1064, 1078, 1084, 1083)
        ids.forEach {
            if (!localList.contains(it)) {
                params.add(it)
            }
        }
        val requestIds = params + id
        logDebugXLogPair("AdsConfig", "requestAdsConfigs: base AdIds list is empty: ${params.isEmpty()}")
        // The caller receives the result unchanged and searches it for its own id. On ErrorResult
        // nothing is cached, so the base ids stay missing from adIdList and are requested again on
        // the next call.
        val result = commonRepositoryLazy.value.deleteAdUserGroups(requestIds)
        when (result) {
            is Success<*> -> {
                (result.data as List<AdsStateBean>?)?.forEach { ads ->
                    logDebugXLogPair("AdsConfig", "requestAdsConfig: net back ${ads.id}")
                    when (ads.id) {
                        // Sets landConfigLoaded, which lets landscape reward checks proceed. It
                        // stores the converted and raw beans, then initialises native ads with the
                        // current activity, which may be null.
                        1031 -> {
                            landConfigLoaded = true
                            localList.add(1031)
                            ads.changeAdsMaxStateBean().let {
                                mmkv.putObjectValue(selfLandAdsConfigKey, it)
                                mmkv.putObjectValue(selfLandAdsConfigStateBeanKey, ads)
                            }
                            NativeAdHelper.initNativeAds(AppLifecycleTracker.currentActivity?.get() as Activity?)
                        }
                        // Portrait counterpart of 1031. Setting portraitConfigLoaded here is what
                        // getAdsEnabled and the portrait reward paths wait for.
                        1032 -> {
                            portraitConfigLoaded = true
                            localList.add(1032)
                            ads.changeAdsMaxStateBean().let {
                                mmkv.putObjectValue(selfAdsConfigKey, it)
                                mmkv.putObjectValue(selfAdsConfigStateBeanKey, ads)
                            }
                            NativeAdHelper.initNativeAds(AppLifecycleTracker.currentActivity?.get() as Activity?)
                        }
                        1053 -> {
                            localList.add(1053)
                            ads.changeAdsMaxStateBean().let {
                                mmkv.putObjectValue(adConfigAppOpenKey, it)
                            }
                        }
                        // Each arrival appends a new entry without removing older ones. The
                        // repeated 1082 fetches after a user change therefore leave several 1082
                        // entries, and getAdsMaxStateById reads the newest.
                        1057 -> {
                            localList.add(1057)
                            val adsMaxStateBean = ads.changeAdsMaxStateBean()
                            maxStateQueue.add(adsMaxStateBean)
                        }
                        1058 -> {
                            localList.add(1058)
                            val adsMaxStateBean = ads.changeAdsMaxStateBean()
                            maxStateQueue.add(adsMaxStateBean)
                        }
                        1064 -> {
                            localList.add(1064)
                            val adsMaxStateBean = ads.changeAdsMaxStateBean()
                            maxStateQueue.add(adsMaxStateBean)
                        }
                        1078 -> {
                            localList.add(1078)
                            ads.changeAdsMaxStateBean().let {
                                mmkv.putObjectValue(homeTopAdKey, it)
                            }
                        }
                        1082 -> {
                            localList.add(1082)
                            val adsMaxStateBean = ads.changeAdsMaxStateBean()
                            maxStateQueue.add(adsMaxStateBean)
                        }
                        1083 -> {
                            localList.add(1083)
                            val adsMaxStateBean = ads.changeAdsMaxStateBean()
                            maxStateQueue.add(adsMaxStateBean)
                        }
                        1084 -> {
                            localList.add(1084)
                            ads.changeAdsMaxStateBean().let {
                                mmkv.putObjectValue(homeHotTabKey, it)
                            }
                        }
                    }
                }
            }
            is ErrorResult -> {

            }
        }
        return result
    }
}
