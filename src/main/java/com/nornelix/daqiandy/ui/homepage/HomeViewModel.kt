/*
 * Drives the home feed screen by building query maps from the user's privacy lock, rating, content
 * language and device safe-mode value. It sends those maps through the repositories inside launch
 * calls and posts the results into the LiveData fields the screen observes. categoryList is the
 * shared feed: loadHomeData and loadCategoryData clear it on the first page and append later
 * pages. insertAdsItems splices ad rows into each page first, and checkLibraryStates marks which
 * type-2 contents are already in the user's library. bannerLocation picks the position and
 * placement codes used by jumpBanner and loadHomeConfig, while clickedBanners and clickCancelled
 * decide whether a banner view report is sent again. Library add and remove flip the item's flag
 * at once and set it back in the error block passed to launch.
 */
package com.nornelix.daqiandy.ui.homepage

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.store.UserSession as UserManager
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AddLibraryBean
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.ClickBannerBean
import com.nornelix.daqiandy.bean.LibraryStateBean
import com.nornelix.daqiandy.bean.MarqueeHistoryBean
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.PageBean
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.bean.UserFilmPlayBean
import com.nornelix.daqiandy.bean.VipPaySomeConfigListBean
import com.nornelix.daqiandy.config.AppConfig
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.nornelix.daqiandy.requestBody.LibraryStateListBody
import com.nornelix.daqiandy.ui.collection.CollectionRepository
import com.nornelix.daqiandy.ui.device.DeviceRepository
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.home.UserRepository
import com.nornelix.daqiandy.ui.sports.SportsRemoteSource
import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository

import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import app.livedata.VersionedLiveData
import login.LoginLauncher
import app.common.CoreUtils as AppUtils
import app.support2.EventSource
import app.support2.LiveEventBus2 as LiveBus
import launcher.ActivityLauncher
import navigation.NavHelper
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

class HomeViewModel : BaseViewModel() {
    /**
     * Compared with BannerId values in getBannerPositionCode and getAdsPlacementCode; any value
     * other than SELETED, TV or ANIME falls through to the last code in each.
     */
    var bannerLocation: Int = 0
    /**
     * Set to the first banner of requestBanner when isLoadMore is true; updateSelectedBanner
     * compares incoming library ids with its redirectId.
     */
    var homeBanner: BannerBean? = null
    /**
     * Once set, saveMarqueeHistory returns at once, so only the first banner passed to it by this
     * instance is counted.
     */
    var marqueeBanner: BannerBean? = null
    var topBanner: BannerBean? = null
    var adsBanner: BannerBean? = null
    var adsMaxState: AdsMaxStateBean? = null
    var adsStateBean: AdsStateBean? = null
    var adsFlag = false

    val homeRepository: HomeRepository by lazy { HomeRepository() }
    val libraryRepository: LibraryRepository by lazy { LibraryRepository() }
    private val configRepository by lazy { ConfigRepository() }
    private val deviceRepository by lazy { DeviceRepository() }
    private val categoryRepository by lazy { CategoryRepository() }
    private val adRecordStore by lazy { AdPodRecordStore() }
    private val bannerRepository by lazy { BannerRepository() }

    val homeLiveData = MutableLiveData<Any>()
    val bannerLiveData = MutableLiveData<Any>()

    val categoryLiveData = MutableLiveData<Any>()
    val episodeLiveData = MutableLiveData<Any>()
    private val libraryLiveData = MutableLiveData<Any>()
    /**
     * The feed rows in display order, ad rows included; page loads clear it or append to it, and
     * checkLibraryStates and getHomeContents read it.
     */
    val categoryList = arrayListOf<CategoryBean>()
    val navigationLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    val bannerLiveDataB = MutableLiveData<Any>()

    /**
     * Copied, together with privacyLock, into every ad row that createAdsCategory builds.
     */
    var contentRating: Int? = null
    var privacyLock: Int? = null
    val contentLiveData = MutableLiveData<Any>()
    val bannerSelectedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * While false, insertAdsItems returns without touching the list or adCounter.
     */
    var showAds = false
    val addLibraryLiveData = MutableLiveData<Any>()
    val addedLiveData = MutableLiveData<Any>()
    val itemLiveData = MutableLiveData<Any>()
    val itemUpdateLiveData = MutableLiveData<Any>()
    /**
     * Used as the number of the first page rather than as a size: page == pageSize marks a first
     * or refreshing load.
     */
    val pageSize = 1
    /**
     * Set to page + 1 after every successful load, even an empty one, so it names the next page to
     * ask for.
     */
    var currentPage = 1
    private val loadEvent = EventSource<Any>()
    /**
     * Non-ad rows seen since the last inserted ad; it is kept across calls, so the spacing carries
     * over page boundaries.
     */
    var adCounter = 0
    /**
     * Next slot of adList to use; insertAdsItems advances it and wraps it so ads cycle in list
     * order.
     */
    var adRotationIndex = 0
    /**
     * When empty, insertAdsItems inserts placeholder ad rows built with a null banner.
     */
    private val adList = arrayListOf<BannerBean>()
    private val cachedList = arrayListOf<CategoryBean>()
    private val adInterval = 6
    private val analytics by lazy { HomeAnalytics() }
    /**
     * A given id and type pair is added once; the synchronized set allows several threads to
     * report clicks.
     */
    private val clickedBanners: MutableSet<ClickBannerBean> =
        Collections.synchronizedSet(LinkedHashSet<ClickBannerBean>())
    /**
     * While true, trackBannerClick and clickBanner skip the duplicate check and report every call.
     */
    val clickCancelled = AtomicBoolean(false)
    private val versionedLiveData = VersionedLiveData<Any>()
    private val adEvent = EventSource<Any>()
    private val firstLoad = AtomicBoolean(true)
    val adLiveData = MutableLiveData<Any>()
    private val bannerEvent = EventSource<Any>()
    val loadingFlag = AtomicBoolean(false)
    var job: Pair<Long, Boolean> = Pair(-1L, false)
    val marqueeLiveData = MutableLiveData<Any>()
    private val bannerAdLiveData = MutableLiveData<Any>()

    val collectionRepository by lazy { CollectionRepository() }
    val sportRepository by lazy { SportsRemoteSource() }
    val cricketRepository by lazy { SportCircleRepository() }
    /**
     * Holds the Lazy object itself rather than delegating to it, so callers read .value to get the
     * repository.
     */
    val vipRepositoryLazy = lazy { UserRepository() }
    val canRequestAd = AtomicBoolean(true)
    val clickLiveData = MutableLiveData<Boolean>()
    val vipExtraLiveData = MutableLiveData<VipPaySomeConfigListBean?>()
    val collectionStateLiveData = MutableLiveData<Triple<Long, Int, Boolean>>()
    val recommendPageLiveData = MutableLiveData<PageBean<CategoryBean>?>()
    val categoryPageLiveData = MutableLiveData<PageBean<CategoryBean>?>()
    val hotMatchLiveData = MutableLiveData<PageBean<CategoryBean>?>()
    val scheduleLiveData = MutableLiveData<PageBean<CategoryBean>?>()
    val nativeAdLiveData = MutableLiveData<Boolean>()
    val categoryListLiveData = MutableLiveData<Boolean>()
    val cachedBannerLiveData = MutableLiveData<BannerBean?>()
    val homeBannerLiveData = MutableLiveData<BannerBean?>()
    val contentListLiveData = MutableLiveData<List<CategoryHomeContent>>()
    val loadState = MutableLiveData<Boolean>()
    val noticeLiveData = MutableLiveData<Boolean>()
    val marqueeBannerLiveData = MutableLiveData<BannerBean?>()
    val updateScheduled = MutableLiveData<Boolean>()
    val historyAutoHide = MutableLiveData<Boolean>()
    val bannerVisibleLiveData = MutableLiveData<Boolean>()
    val cricketListLiveData = MutableLiveData<List<CricketHotMatchBean>?>()
    val cricketLiveData = MutableLiveData<CategoryBean>()
    val scheduleListLiveData = MutableLiveData<List<ScheduleBean>?>()
    val libraryEditMode = MutableLiveData<Boolean>()
    val adsTitleLiveData = MutableLiveData<String>()

    /**
     * The rows of [locationId] at [page]. The first page replaces the list, later pages add to it;
     * [cacheAble] marks the first load of the screen.
     */
    fun loadCategoryData(page: Int, locationId: BannerId, cacheAble: Boolean) {
        // The page size is fixed at 17 and every value is sent as a string.
        val params = hashMapOf("page" to page.toString(), "size" to "17", "locationId" to locationId.value.toString())
        // mode is always sent; rating and contentLang are added only when their getters return
        // non-null.
        params["mode"] = User.getUserPrivacyLockStatus().toString()
        User.getUserPrivacyRating()?.let { params["rating"] = it.toString() }
        ConfigKeys.getContentLanguage()?.let { params["contentLang"] = it }
        loadState.postValue(true)
        launch(
            {
                when (val result = homeRepository.fetchSecureData(params)) {
                    is Success -> {
                        // An unchecked cast; a null result leaves the list unchanged apart from
                        // the first-page clear and posts null.
                        val pageBean = result.data as PageBean<CategoryBean>?
                        if (page == pageSize) categoryList.clear()
                        pageBean?.rows?.let { categoryList.addAll(it) }
                        currentPage = page + 1
                        (if (page == pageSize) categoryPageLiveData else hotMatchLiveData).postValue(pageBean)
                        // Tells whether more pages remain: page 2 of 5 posts true, 5 of 5 posts
                        // false, and a null bean gives 0 < 0, which is false.
                        categoryListLiveData.postValue((pageBean?.page ?: 0) < (pageBean?.pages ?: 0))
                        // True after a successful page; both the ErrorResult branch and the error
                        // block post false.
                        nativeAdLiveData.postValue(true)
                    }
                    is ErrorResult -> {
                        toastStr.postValue(result.exception.msg)
                        nativeAdLiveData.postValue(false)
                    }
                }
            },
            { nativeAdLiveData.postValue(false) },
            {
                // Passes cacheAble and page to the two start-up report helpers once the request
                // block is done.
                ColdStartTrackSuspend(cacheAble, this)
                FirstLaunchReportSuspend(page, this, cacheAble)
            },
            false
        )
    }

    /** Counts one more offer of the membership dialog; vipDialogCheckContinuation offers it four times at most. */
    fun setBannerShown(banner: BannerBean?, shown: Boolean) {
        // Nothing is counted for a null banner, when shown is false, or when no stored
        // UserFilmPlayBean exists.
        if (banner == null || !shown) return
        val bean = AppHelper.getObjectValue(ConfigKeys.mmkv, ConfigKeys.userFilmPlayKey, UserFilmPlayBean::class.java) as UserFilmPlayBean? ?: return
        // A read-modify-write of the stored bean, which is then written back under the same key.
        bean.showDialogCount = bean.showDialogCount + 1
        AppHelper.putObjectValue(ConfigKeys.mmkv, ConfigKeys.userFilmPlayKey, bean)
    }

    /** The banner of [locationId] other than [ignoreBannerId]; [cacheAble] shows the kept one first. */
    fun loadBannerData(ignoreBannerId: Long?, locationId: BannerId, cacheAble: Boolean) {
        val params = hashMapOf("clientType" to "1", "locationId" to locationId.value.toString())
        ignoreBannerId?.let { params["ignoreBannerId"] = it.toString() }
        params["packageName"] = AppUtils.getPackageName(DqApplication.app).toString()
        // The cache key includes the location, e.g. location 5 gives "home_banner_5", so each tab
        // keeps its own cached banner.
        launch({ bannerCacheLoader(cacheAble, "home_banner_" + locationId.value, locationId, params) }, {}, {}, false)
    }

    fun loadHomeData(page: Int, bannerId: BannerId, isRefresh: Boolean) {
        // Values are typed Any? because buildUrl turns each one into a string itself.
        val paramsMap = hashMapOf<String, Any?>("clientType" to "1")
        paramsMap["page"] = page.toString()
        paramsMap["size"] = "17"
        paramsMap["locationId"] = bannerId.value.toString()
        paramsMap["packageName"] = AppUtils.getPackageName(DqApplication.app)
        paramsMap["mode"] = User.getUserPrivacyLockStatus().toString()
        val ratingString = User.getUserPrivacyRating()
        ratingString?.let { paramsMap["rating"] = ratingString.toString() }
        val selectedLanguage = ConfigKeys.getContentLanguage()
        selectedLanguage?.let { paramsMap["contentLang"] = selectedLanguage }
        val vpnInstalled = PhoneDataFeatureManager2.getInstance().getContentSafeMode()
        // secure is sent only when the device feature manager returns a non-null safe-mode value.
        vpnInstalled?.let { paramsMap["secure"] = vpnInstalled.toString() }
        paramsMap["appMarket"] = AppUtils.getAppMarket(DqApplication.app).toString()

        val url = buildUrl("film-api/v2.1.1/category/home2", paramsMap)
        // For example, a refresh of page 1 on SELETED is the start page; only then are the marquee
        // list and load errors posted.
        val isStartPage = isRefresh && page == pageSize && bannerId == BannerId.SELETED

        launch(
            {
                val list = categoryRepository.getHomeCategoryList(url)
                // A refresh clears the shared list even when the new list is empty; a later page
                // only appends.
                if (isRefresh) {
                    categoryList.clear()
                }
                // Duplicates are removed before ads are inserted, so the ad spacing counts only
                // the rows that are kept.
                if (!list.isNullOrEmpty()) {
                    filterDuplicateTypes(list)
                    insertAdsItems(list)
                    categoryList.addAll(list)
                }
                currentPage = page + 1
                // Posts the same list object that was just filtered and given ad rows.
                categoryLiveData.postValue(list)
                if (isStartPage) {
                    marqueeLiveData.postValue(list)
                }
            },
            {
                // Errors on other pages or tabs are dropped without notice.
                if (isStartPage) {
                    errorLiveData.postValue(it)
                }
            },
            {
                // Library flags are refreshed only after a first-page refresh has refilled
                // categoryList.
                if (isRefresh && page == pageSize) {
                    checkLibraryStates()
                }
            },
            false
        )
    }

    /**
     * Appends every entry of [params] to [baseUrl] as a query parameter.
     */
    fun buildUrl(baseUrl: String, params: HashMap<String, Any?>): String {
        // appendQueryParameter encodes each value; a null value becomes the text "null" through
        // Kotlin's toString on null.
        val uriBuilder = Uri.parse(baseUrl)
        val buildUpon = uriBuilder.buildUpon()
        // The order of the query parameters follows the HashMap's iteration order, not the order
        // of insertion.
        for (key in params.keys) {
            val value = params[key].toString()
            buildUpon.appendQueryParameter(key, value)
        }
        // For example, "a/b" with page = 1 gives "a/b?page=1".
        val string = buildUpon.toString()
        return string
    }

    /**
     * Toggles bannerSelectedLiveData when the home banner's redirectId equals the bean's id or any
     * of its ids. For example, with redirectId 42, id 42 and a current value of false, true is
     * posted.
     */
    fun updateSelectedBanner(addLibraryBean: AddLibraryBean) {
        AppHelper.logInfoTagged("selectBannerState===" + addLibraryBean)
        val redirectId = addLibraryBean.id
        redirectId?.let {
            val isRedirectId = homeBanner?.redirectId == addLibraryBean.id
            AppHelper.logInfoTagged("selectBannerState===111===" + addLibraryBean + "===" + isRedirectId)
            if (homeBanner?.redirectId == addLibraryBean.id) {
                // Reads the current value, which does not yet reflect a postValue still waiting to
                // be delivered.
                val bannerState = bannerSelectedLiveData.value == true
                if (bannerState) {
                    bannerSelectedLiveData.postValue(false)
                } else {
                    bannerSelectedLiveData.postValue(true)
                }
            }
        }

        val ids = addLibraryBean.ids
        ids?.forEach {
            // Each entry of ids is converted with toLong before the comparison.
            val id = it.toLong()
            val isRedirectId = homeBanner?.redirectId == id
            AppHelper.logInfoTagged("selectBannerState===" + addLibraryBean + "===" + isRedirectId)
            if (homeBanner?.redirectId == id) {
                val bannerState = bannerSelectedLiveData.value == true
                if (bannerState) {
                    bannerSelectedLiveData.postValue(false)
                } else {
                    bannerSelectedLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * Flattens the contents of type-2 rows in row order; rows of other types and rows with null
     * contents add nothing.
     */
    fun getHomeContents(): ArrayList<CategoryHomeContent> {
        val list = ArrayList<CategoryHomeContent>()
        for (bean in categoryList) {
            if (bean.type != 2) continue
            bean.contents?.let { list.addAll(it) }
        }
        return list
    }

    fun checkLibraryStates() {
        // Skipped when there are no rows or no user is logged in, since library state is per user.
        if (categoryList.isEmpty() || !isLogin()) return
        // The same list object as categoryList, not a copy, so later changes to categoryList are
        // seen here.
        val rowItems = categoryList

        // Redirect ids are sent as strings in one list request; contents with a null redirectId
        // are skipped.
        val redirectIds = arrayListOf<String>()
        rowItems.filter { it.type == 2 }.forEach {
            val contents = it.contents
            contents?.forEach { content ->
                if (content.redirectId != null) redirectIds.add(content.redirectId.toString())
            }
        }

        if (redirectIds.isEmpty()) return

        val libraryStateBody = LibraryStateListBody(redirectIds)
        launch(
            {
                // A result that is not Success gives null, and every flag is left as it was.
                val newItems = (libraryRepository.getLibraryStateList(libraryStateBody) as? Success<List<LibraryStateBean>>)?.data
                    ?.filter { it.exists == true }?.map { it.movieId }
                // Flags are set only when at least one content exists in the library; each type-2
                // content is then set to true or false by membership in that id list.
                if (!newItems.isNullOrEmpty()) {
                    rowItems.forEach {
                        if (it.type == 2) {
                            it.contents?.forEach { r ->
                                r.isAddLibrary = newItems.contains(r.redirectId.toString())
                            }
                        }
                    }
                }
            },
            {},
            {},
            false
        )
    }

    fun requestBanner(upgradedIdValue: Long?, location: BannerId, isLoadMore: Boolean) {
        val maps = HashMap<String, Any?>()
        maps["clientType"] = "1"
        upgradedIdValue?.let {
            maps["ignoreBannerId"] = upgradedIdValue.toString()
        }
        maps["locationId"] = location.value.toString()
        maps["packageName"] = AppUtils.getPackageName(DqApplication.app)
        val vpnInstalled = PhoneDataFeatureManager2.getInstance().getContentSafeMode()
        vpnInstalled?.let { maps["secure"] = vpnInstalled.toString() }
        val language = ConfigKeys.getContentLanguage()
        language?.let { maps["contentLang"] = language }
        val url = buildUrl("film-api/v2.0.7/banner/getBannerByClientAndLocation", maps)
        launch(
            {
                // When isLoadMore is true only the first banner is kept, as homeBanner; otherwise
                // the whole list is posted and its first entry counts toward the marquee history.
                val bannerList = bannerRepository.getBannerList(url)
                if (isLoadMore) {
                    homeBanner = bannerList?.firstOrNull()
                    homeLiveData.postValue(homeBanner)
                } else {
                    bannerLiveData.postValue(bannerList)
                    if (!bannerList.isNullOrEmpty()) {
                        saveMarqueeHistory(bannerList[0])
                    }
                }
            },
            {},
            {
                if (!isLoadMore) {
                    // Posted for every banner request that is not a load-more.
                    bannerLiveDataB.postValue(true)
                }
            },
            false
        )
    }

    fun saveMarqueeHistory(bannerBean: BannerBean) {
        // Only the first call on this instance records anything.
        if (marqueeBanner != null) return
        marqueeBanner = bannerBean

        val marqueeHistoryBeans: MutableList<MarqueeHistoryBean>? =
            ConfigKeys.getMarqueeHistoryList()?.toMutableList()
        AppHelper.logInfoTagged("Marquee======saveHomeMarqueeHistory====111===" + marqueeHistoryBeans)
        // For example, a history of [id 7, count 2] and banner 7 gives count 3, while banner 9
        // appends id 9 with count 1.
        if (!marqueeHistoryBeans.isNullOrEmpty()) {
            var contain = false
            marqueeHistoryBeans.forEach {
                val bannerId = it.id
                if (bannerId == bannerBean.id) {
                    contain = true
                    // Every entry with a matching id is incremented; a missing banner id is
                    // compared as null.
                    it.showCount = it.showCount + 1
                }
            }

            AppHelper.logInfoTagged("Marquee======saveHomeMarqueeHistory====222===" + marqueeHistoryBeans)
            if (!contain) {
                marqueeHistoryBeans.add(
                    MarqueeHistoryBean(
                        bannerBean.id ?: 1L,
                        bannerBean.redirectType,
                        showCount = 1,
                    )
                )
            }
            AppHelper.logInfoTagged("Marquee======saveHomeMarqueeHistory====333===" + marqueeHistoryBeans)

            // The whole list is written back under the marquee history key, replacing the stored
            // one.
            AppHelper.putObjectValue(ConfigKeys.mmkv, ConfigKeys.marqueeHistoryKey, marqueeHistoryBeans)

        } else {
            val bannerHistory = MarqueeHistoryBean(
                bannerBean.id ?: 1L,
                bannerBean.redirectType,
                showCount = 1
            )
            val marqueeHistories = arrayListOf(
                bannerHistory
            )
            AppHelper.putObjectValue(ConfigKeys.mmkv, ConfigKeys.marqueeHistoryKey, marqueeHistories)
            AppHelper.logInfoTagged("Marquee======saveHomeMarqueeHistory====444===" + bannerHistory)
        }


    }

    /**
     * The code returned here is passed as the source when jumpBanner opens a video.
     */
    fun getBannerPositionCode(): Int {
        return if (bannerLocation == BannerId.SELETED.value) {
            1012
        } else if (bannerLocation == BannerId.TV.value) {
            1013
        } else if (bannerLocation == BannerId.ANIME.value) {
            1071
        } else 1014

    }

    fun getAdsPlacementCode(adsIndex: Int): Int {
        // Indexes 1 and 2 map to fixed codes whatever the tab; every other index uses a per-tab
        // code.
        return when (adsIndex) {
            1 -> 1034
            2 -> 1037
            else -> {
                if (bannerLocation == BannerId.SELETED.value) {
                    1009
                } else if (bannerLocation == BannerId.TV.value) {
                    1010
                } else if (bannerLocation == BannerId.ANIME.value) {
                    1070
                } else 1011
            }
        }
    }

    /**
     * The placement code is sent as locationId; the result is returned to the caller, not posted
     * to LiveData.
     */
    suspend fun loadHomeConfig(adsIndex: Int): ApiResult<BannerBean> {
        val adsPlacementCode = getAdsPlacementCode(adsIndex)
        val params = hashMapOf<String, String>("clientType" to "1")
        params["locationId"] = adsPlacementCode.toString()
        params["packageName"] = AppUtils.getPackageName(DqApplication.app)
        return homeRepository.fetchHomeConfig(params)
    }

    fun jumpBanner(fragment: Fragment?, isTv: Boolean, autoPlay: Boolean, bannerBean: BannerBean?) {
        // Nothing happens unless the fragment is attached, which also gives requireContext in the
        // type-7 branch a context to return.
        if (fragment == null || !fragment.isAdded) return
        val redirectType = bannerBean?.redirectType
        // Type 3 opens a video, except movieType 4, which opens a short video. Type 6 with
        // redirectId 2 posts the home_sports event, and type 7 opens the premium purchase screen.
        // Every other type goes to CommonUtils.handleBannerClick.
        if (redirectType == 3) {
            if (bannerBean == null) return
            val redirectId = bannerBean.redirectId ?: return
            if (bannerBean.movieType == 4) {
                NavHelper.openShortVideo(fragment.context, redirectId)
                return
            }
            // The video autoplays if either the caller asks for it or the app-wide setting is on.
            val playNow = autoPlay || AppConfig.autoPlayEnabled
            val source = getBannerPositionCode().toString()
            VideoContentLauncher.startVideoActivityForResult(fragment, redirectId, isTv, playNow, source)
        } else if (redirectType == 6) {
            if (bannerBean?.redirectId == 2L) {
                LiveBus.instance.with("home_sports").postValue(true)
            }
        } else if (redirectType == 7) {
            ActivityLauncher.startPremiumPurchase(fragment.requireContext(), 2, null, 28)
        } else {
            fragment.context?.let { CommonUtils.handleBannerClick(it, bannerBean) }
        }
    }

    fun loginWithCallback(activity: FragmentActivity, onLoginSuccess: () -> Unit) {
        // The request code is derived from the current time, so each call can tell its own login
        // result apart.
        val requestCode = com.bytedance.sdk.openadsdk.core.SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
        // The observer is registered before login starts so the event is not missed. It is tied to
        // the activity's lifecycle, and each call adds another observer.
        LiveBus.instance.with("login_success").observe(activity) {
            if (it == requestCode) onLoginSuccess()
        }
        LoginLauncher.start(activity, requestCode)
    }

    fun addLibrary(context: FragmentActivity, item: CategoryHomeContent) {
        // An item already in the library goes through checkLibraryState and then has its flag
        // cleared; if that request fails the flag is set back to true.
        if (item.isAddLibrary) {
            launch(
                {
                    libraryRepository.checkLibraryState(LibraryStateBody(item.redirectId.toString(), AppUtils.getPackageName(context)))
                    updateItemLibraryState(item, false)
                },
                {
                    updateItemLibraryState(item, true)
                },
                {},
                false
            )
            return
        }
        // The action is reported before the login check, so it is sent even when the user is sent
        // to log in.
        DataPlatformManager.getInstance().reportMovieActionWithTime(4, item.redirectId.toString())
        if (!isLogin()) {
            LoginLauncher.start(context, null)
            return
        }
        val redirectId = item.redirectId
        if (redirectId != null) {
            toastCenterStr.postValue(context.getString(R.string.add_library_tip))
            // The flag is set and the toast shown before the request; the error block clears the
            // flag again.
            updateItemLibraryState(item, true)
            val packageName = AppUtils.getPackageName(context)
            val body = LibraryAddBody(redirectId.toString(), packageName!!)
            launch(
                {
                    libraryRepository.addLibrary(body)
                },
                {
                    updateItemLibraryState(item, false)
                },
                {},
                false
            )
        }
    }

    fun updateItemLibraryState(item: CategoryHomeContent, isAdd: Boolean) {
        // Changes the item in place and posts it so the screen can redraw just that item.
        item.isAddLibrary = isAdd
        itemUpdateLiveData.postValue(item)
    }

    /**
     * Keeps the first row of type 101 and the first of type 102 and removes later ones; e.g. [101,
     * 5, 101, 102, 102] becomes [101, 5, 102]. The seen set is local, so a page does not know
     * about earlier pages.
     */
    fun filterDuplicateTypes(rowItems: MutableList<CategoryBean>) {
        val targetTypes = setOf(101, 102)
        val seenTypes = mutableSetOf<Int>()
        val iterator = rowItems.iterator()

        while (iterator.hasNext()) {
            val item = iterator.next()
            val type = item.type
            if (type != null && targetTypes.contains(type)) {
                if (type in seenTypes) {
                    iterator.remove()
                } else {
                    seenTypes.add(type)
                }
            }
        }
    }

    /**
     * Inserts an ad row after every [adInterval] non-ad rows, rotating through [adList].
     */
    fun insertAdsItems(categoryList: MutableList<CategoryBean>) {
        if (!showAds) return
        var i = 0
        while (i < categoryList.size) {
            val category = categoryList[i]
            val cType = category.type
            // Rows of type 10 are existing ads; the short-circuit && means they never advance
            // adCounter.
            if (cType != 10 && ++adCounter == adInterval) {
                val ads = if (adList.isEmpty()) {
                    createAdsCategory(null)
                } else {
                    // Rotation example with two ads starting at 0: index 0 is picked and the index
                    // moves to 1; then 1 is picked and it moves to 2. Next, 2 is not less than the
                    // size, so the index resets to 1 and 0 is picked, giving 0, 1, 0, 1.
                    var adsIndex = adRotationIndex
                    if (adList.size > adRotationIndex) {
                        adRotationIndex = adRotationIndex + 1
                    } else {
                        adRotationIndex = 1
                    }
                    if (adsIndex >= adList.size) {
                        adsIndex = 0
                    }
                    AppHelper.logInfoTagged("" + adsIndex + "" + adList.size + "" + adRotationIndex)
                    createAdsCategory(adList[adsIndex])
                }

                // The ad goes right after the current row. Since i was below the size, i is now at
                // most the size, so an ad after the last row is appended.
                i++
                if (i > categoryList.size) {
                    i = categoryList.size
                }

                categoryList.add(i, ads)
                adCounter = 0
            }
            // Also steps over the inserted ad. For example, 13 plain rows with adCounter at 0
            // become 6 rows, an ad, 6 rows, an ad and 1 row, leaving adCounter at 1.
            i++
        }
        AppHelper.logInfoTagged("addAdsList====" + adCounter)
    }

    fun createAdsCategory(bannerBean: BannerBean?): CategoryBean {
        // Both forms use type 10, the value insertAdsItems treats as an ad row. The placeholder
        // carries "home_feed_ads" where the other carries the banner.
        return if (bannerBean == null) {
            CategoryBean(
                null, null, null, null, null,
                DqApplication.app.getString(R.string.home_language_title),
                null, null, 10, null, null, null, null, "home_feed_ads",
                privacyLock, contentRating
            )
        } else {
            CategoryBean(
                null, null, null, null, null,
                DqApplication.app.getString(R.string.home_language_title),
                null, null, 10, null, null, null, bannerBean, null,
                privacyLock, contentRating
            )
        }
    }

    fun trackBannerClick(bannerBean: BannerBean?, isTv: Boolean) {
        // Nothing is reported for a null banner or a null banner id; TV banners report with type 2
        // and others with type 1.
        if (bannerBean != null) {
            bannerBean.id?.let {
                val id = it
                val type = if (isTv) 2 else 1
                AppHelper.logInfoTagged("clickBanner====2222===" + id + " ===clickSetCancel==" + clickCancelled)
                if (!clickCancelled.get()) {
                    val clickBannerBean = ClickBannerBean(id, type)
                    // While clickCancelled is false, a repeat of the same id and type pair returns
                    // before reporting, so each pair is reported once.
                    if (clickedBanners.contains(clickBannerBean)) return
                    clickedBanners.add(clickBannerBean)
                    AppHelper.logInfoTagged("clickBanner====222===" + id + " ===clickBannerBeanSet==" + clickedBanners)
                }
                AppHelper.logInfoTagged("clickBanner==222==viewModelScope====" + id)
                DataPlatformManager.getInstance().reportViewing(id, null, type)
            }
        }
    }

    /**
     * Same duplicate rule as trackBannerClick, but the caller supplies the type.
     */
    fun clickBanner(type: Int, id: Long) {
        AppHelper.logInfoTagged("clickBanner====111===" + id + " ===clickSetCancel==" + clickCancelled)
        if (!clickCancelled.get()) {
            val clickBannerBean = ClickBannerBean(id, type)
            if (clickedBanners.contains(clickBannerBean)) return
            clickedBanners.add(clickBannerBean)
            AppHelper.logInfoTagged("clickBanner====111===" + id + " ===clickBannerBeanSet==" + clickedBanners)
        }
        AppHelper.logInfoTagged(
            "clickBanner====viewModelScope====" + id + " ===clickSetCancel==" + clickCancelled +
                "===clickBannerBeanSet==" + clickedBanners
        )
        DataPlatformManager.getInstance().reportViewing(id, null, type)
    }

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        const val DEFAULT_INDEX = 0

        fun shouldRemindPay(): Boolean {
            // repeatShowHours is turned into milliseconds, e.g. 24 hours gives 86,400,000; a
            // missing config gives 0.
            val intervalTime =
                3600 * 1000 * (VipConfig.getVipPaymentExtraConfig()?.repeatShowHours ?: 0)

            // True when more time than the interval has passed since the time stored for the
            // current user; with nothing stored the default is 0.
            return System.currentTimeMillis() - AppHelper.getLongValueOrDefault(
                VipConfig.mmkv,
                "home_popup_remind_pay${UserManager.getCurrentUser()?.uid ?: ""}",
                0L,
            ) > intervalTime
        }
    }

    val emptyString = charArrayOf().joinToString("")
    val blankQuery = charArrayOf().joinToString("")
    private val tipLiveData = MutableLiveData<Any>()
    private val toastLiveData = MutableLiveData<Any>()
    val popupLiveData = MutableLiveData<Any>()
    private val navLiveData = MutableLiveData<Any>()
}
