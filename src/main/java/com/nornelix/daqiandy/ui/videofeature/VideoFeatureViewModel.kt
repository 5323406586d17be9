/*
 * Holds the state of a video feature screen and exposes it to the screen through LiveData:
 * category, paging and sort settings, loaded films and collection status. loadFilmList builds a
 * string request map from these fields. It hands that map, a fresh state map and the enabled flag
 * to the base class's launch, along with LoadFeatureContentLambda, LoadStateCoroutine and
 * PostStateCoroutine. Collection changes go through setCollectionState, which keeps
 * collectionStatus, its LiveData and the collection_cancel bus event in step. The repositories are
 * created lazily on first use.
 */
package com.nornelix.daqiandy.ui.videofeature

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.FilmCategoryBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.collection.CollectionRepository
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import com.nornelix.daqiandy.utils.CommonUtils
import app.support2.AppUtils
import app.support2.LiveEventBus2
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

class VideoFeatureViewModel: BaseViewModel() {
    val repository by lazy { VideoFeatureRepository() }

    /**
     * Sent as categoryId in list requests and used in the collection-state query; 0 until set.
     */
    var categoryId = 0L

    val contentType = "1"

    /**
     * Not read by the shown list request, which sends page instead.
     */
    var pageIndex = 0

    var category: FilmCategoryBean? = null

    val homeRepository by lazy {
        HomeRepository()
    }

    var collectionStatus = 0

    val collectionRepository by lazy {
        CollectionRepository()
    }
    var filterType = 0

    val mediatorLiveData = MediatorLiveData<Any>()

    val secondMediatorLiveData = MediatorLiveData<Any>()

    val pendingItems = ArrayList<Any?>()

    /**
     * Page number sent in list requests, starting at 1.
     */
    var page = 1

    /**
     * Passed as the last argument of launch in loadFilmList.
     */
    var enabled = true

    /**
     * Sort order sent as orderType in list requests; 1 by default.
     */
    var orderType = 1

    /**
     * The latest liked-films page, replaced on each non-empty load.
     */
    var items: MutableList<Any?> = ArrayList()

    /**
     * Each non-empty liked-films load is appended here.
     */
    val allItems = ArrayList<Any?>()

    fun loadFilmList() {
        // Values go in as strings: page 2 with categoryId 15 gives "2" and "15". size is fixed at
        // "30" and clientType at "1".
        val requestBody = Ref.ObjectRef<HashMap<String, Any>>()
        requestBody.element = HashMap()
        requestBody.element["page"] = page.toString()
        requestBody.element["size"] = "30"
        requestBody.element["categoryId"] = categoryId.toString()
        requestBody.element["orderType"] = orderType.toString()
        requestBody.element["clientType"] = "1"
        requestBody.element["mode"] = User.getUserPrivacyLockStatus().toString()
        // rating and contentLang are added only when they are non-null; the rating passes through
        // toInt() before toString().
        User.getUserPrivacyRating()?.let {
            requestBody.element["rating"] = it.toInt().toString()
        }
        requestBody.element["appMarket"] = AppUtils.getMarketChannel(DqApplication.app).toString()
        ConfigKeys.getContentLang()?.let {
            requestBody.element["contentLang"] = it
        }
        // A new map on every call, passed as the same object to all three callbacks given to
        // launch.
        val stateMap = Ref.ObjectRef<MutableMap<String, Any?>>()
        stateMap.element = HashMap()
        this.launch(
            LoadFeatureContentLambda(this, requestBody, stateMap),
            LoadStateCoroutine(this, stateMap),
            PostStateCoroutine(this, stateMap),
            enabled
        )
    }

    /**
     * Receives 0 or 1 from setCollectionState and the status fetched from the server.
     */
    val collectionStatusLiveData = MutableLiveData<Int>()

    /** The feature's category: its name, picture and counts. */
    suspend fun loadFilmCategoryData() = PlayInfosLoadRoutine(this)()

    /** Whether the user has collected this feature. */
    suspend fun loadCollectionStatus() = fetchCollectionStateCoroutine()

    /** The banner ad under the feature's header. */
    suspend fun loadAdsBanner() = loadAdsBannerCoroutine()

    /** The films the user may like, in place of a feature's list. */
    suspend fun loadUserLikeList(param: HashMap<String, Any>) =
        RefreshListSuspendLambda(this, Ref.ObjectRef<MutableMap<String, Boolean>>().apply { element = HashMap() })()

    /**
     * Receives the shared state map posted by PublishStateLambda.
     */
    val stateLiveData = MutableLiveData<MutableMap<String, *>>()

    val errorLiveData = MutableLiveData<Any>()

    val signalLiveData = MutableLiveData<Any>()

    val collectionSuccessLiveData = MutableLiveData<Boolean>()

    /**
     * Posted true only after a successful liked-films load.
     */
    val refreshFinishedLiveData = MutableLiveData<Boolean>()

    /**
     * Receives items after a non-empty liked-films load.
     */
    val listLiveData = MutableLiveData<MutableList<Any?>>()

    val collectionCancelLiveData = MutableLiveData<Any>()

    /** A liked-films list for the screen's list, apart from the base's loading flag (a Boolean). */
    val likeListLiveData = MutableLiveData<Any>()





    /**
     * Only 0 and 1 are handled; any other status changes nothing. 0 posts true to
     * collection_cancel and 1 posts false.
     */
    fun setCollectionState(status: Int) {
        when (status) {
            0 -> {
                this.collectionStatus = 0
                this.collectionStatusLiveData.postValue(0)
                LiveEventBus2.get<Any>("collection_cancel").postValue(true)
            }

            1 -> {
                this.collectionStatus = 1
                this.collectionStatusLiveData.postValue(1)
                LiveEventBus2.get<Any>("collection_cancel").postValue(false)
            }
        }
    }

    /** The collection state as the cancel's error paths set it back; the icon follows it. */
    var collectionStateInt: Int
        get() = collectionStatus
        set(value) = setCollectionState(value)

    companion object {

        const val DEFAULT_FLAG = 0

        // Reports the view only when bannerBean and its id are non-null, with type 2 when boolean
        // is true and 1 otherwise. For example, boolean false reports type 1 and then opens the
        // banner.
        @JvmStatic
        fun clickBanner(bannerBean: BannerBean?, boolean: Boolean, activity: VideoFeatureActivity) {
            bannerBean?.id?.toLong()?.let {
                val type = if (boolean) 2 else 1
                StringUtil.logLong(it, "clickBanner====viewModelScope====")
                DataPlatformManager.getInstance().reportViewing(it, null, type)
            }
            // The banner is opened only when boolean is false, even if bannerBean is null.
            if (!boolean) {
                CommonUtils.handleBannerClick(activity, bannerBean)
            }

        }
    }
}
