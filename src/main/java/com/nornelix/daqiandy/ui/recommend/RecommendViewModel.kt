/*
 * Holds the recommend feed's list, paging and position state plus the live data the fragment
 * observes, and runs network calls through BaseViewModel.launch. requestCommendList gives each
 * request its own state map for its load, failure and final steps. openItem reports a behavior
 * through sendBehavior and then navigates. toggleLibrary changes an item's added state locally
 * before sending the add or remove call, and updateAddedState tells both the list and the event
 * bus. onCleared stops preload work in AliyunCacheManager's scope.
 */
package com.nornelix.daqiandy.ui.recommend

import app.analytics.EventTracker as EventLogger
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.f_2
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AddLibraryBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository as CommonRepository
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoRepository
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.nornelix.daqiandy.requestBody.ShortVideoRecommendBehaviorBody
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.mine.ProviderFactory
import com.nornelix.daqiandy.widgets.player.AliyunCacheManager
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import kotlinx.coroutines.cancelChildren
import app.login.LoginViewModel
import navigation.NavHelper
import app.support2.AppUtils
import app.support2.DeviceInfo
import app.support2.LiveEventBus2 as LiveDataBus
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

class RecommendViewModel : BaseViewModel() {
    /**
     * ProviderFactory ids 10 to 13 pick each repository; lazy delays building one until its first
     * use.
     */
    val commendRepository: Lazy<ShortVideoRepository> = lazy { ProviderFactory(10).invoke() as ShortVideoRepository }
    val libraryRepository: Lazy<LibraryRepository> = lazy { ProviderFactory(11).invoke() as LibraryRepository }
    /**
     * Left untyped here and cast to CommonRepository in fetchRecommendList.
     */
    val commonRepository: Lazy<Any?> = lazy(ProviderFactory(12))
    val behaviorRepository: Lazy<HomeRepository> = lazy { ProviderFactory(13).invoke() as HomeRepository }
    /**
     * Adapter positions index straight into this list in openItem, toggleLibrary and
     * updateAddedState, so its order must match the adapter's data.
     */
    val commendList: MutableList<ShortVideoCommendListBean> = ArrayList()
    val commendListLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()
    /**
     * RecommendObserver type 1 reads this flag; refresh sets it and load more clears it.
     */
    var autoPlayEnabled = true
    val stateLiveData = MutableLiveData<Any?>()
    val itemChangedLiveData = MutableLiveData<Any?>()
    var isPaused = false

    /** isPaused, which initData seeds from Wi-Fi, as autoplay reads it before playing. */
    val isNetworkAvailable: Boolean get() = isPaused
    val pendingItems: MutableList<BannerBean> = ArrayList()

    companion object {
        /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
        @JvmField
        val clinitMarker = 0
        const val defaultSource = 0
    }

    /**
     * Each call gets a new map inside a Ref holder, so the three steps of one request share it and
     * overlapping requests do not.
     */
    fun requestCommendList(context: Context) {
        val stateMap = Ref.ObjectRef<MutableMap<String, Boolean>>()
        stateMap.element = HashMap()
        launch(
            { LoadShortVideosAction(context, stateMap) },
            { FinishLoadStateAction(it, stateMap) },
            PostStateMapLambda(this, stateMap),
            false
        )
    }

    /**
     * Starts from f_2.m's map with clientType "1", adds locationId as the string "1022", passes
     * the map and the "packageName" key to f_2.n, and returns the repository's untyped result.
     */
    suspend fun fetchRecommendList(): Any? {
        val paramsMap = f_2.m("clientType", "1")
        val locationId = 1022
        paramsMap["locationId"] = locationId.toString()
        f_2.n(DqApplication.Companion, paramsMap, "packageName")
        return (commonRepository.value as CommonRepository).submitWithVersion(paramsMap)
    }

    var currentBean: ShortVideoCommendListBean? = null
    /**
     * -1 means no current item; refresh resets it here and on the fragment.
     */
    var currentPosition = -1
    var nextPosition: Int? = null

    /** Whether ads from pendingItems go between the feed's items, one every 8. */
    var isLoadingMore = false
    var prevPosition: Int? = null

    var pageNumber = 1
    /**
     * Sends behavior type 1 when the item has an id, plus platform action 1 only when opened from
     * the play button. Movie type 4 opens the short video screen and needs an episodeId, or
     * nothing opens; other types open the video activity with inputType "104". Example: id 77,
     * movieType 4 and episodeId 5 send behavior (1, 77) and open the short video with episode 5.
     */
    fun openItem(context: Context, position: Int, fromPlayButton: Boolean) {
        val shortVideoCommendListBean = commendList[position]
        val iD = shortVideoCommendListBean.id
        if (iD != null) {
            val num = iD.toLong()
            if (fromPlayButton) {
                DataPlatformManager.instance.reportMovieAction(1, num.toString())
            }
            sendBehavior(context, 1, num)
        }
        val movieType = shortVideoCommendListBean.movieType
        if (movieType != null && movieType == 4) {
            val episodeId = shortVideoCommendListBean.episodeId
            if (episodeId != null) {
                val videoId = episodeId.toLong()
                NavHelper.openShortVideo(
                    context,
                    shortVideoCommendListBean.id,
                    videoId
                )
                return
            }
            return
        }
        val episodeId2 = shortVideoCommendListBean.episodeId
        if (episodeId2 != null) {
            val videoId2 = episodeId2.toLong()
            VideoContentLauncher.startVideoActivity(
                context,
                shortVideoCommendListBean.id,
                fromPlayButton,
                videoId2,
                playerRelease = false,
                inputType = "104"
            )
        }
    }

    var isRequesting = false
    var exposedCount = 0
    /**
     * Fire-and-forget report: the body carries the type, device id and item id, errors go to
     * NoOpFlowLambda and completion to NoOpLambda, so callers get no result.
     */
    fun sendBehavior(context: Context, type: Int, id: Long) {
        val shortVideoRecommendBehaviorBody = ShortVideoRecommendBehaviorBody(
            type, DeviceInfo.getDeviceId(context), id
        )
        launch(
            SendBehaviorLambda(
                this,
                shortVideoRecommendBehaviorBody
            ),
            NoOpFlowLambda(),
            NoOpLambda(),
            false,
            false
        )
    }

    val refreshLiveData = MutableLiveData<Any?>()
    /**
     * Does nothing for items without an id. Removing needs no login; adding reports platform
     * action 4 first, then stops with a login dialog if the user is logged out, leaving the item
     * unchanged.
     */
    fun toggleLibrary(index: Int, activity: FragmentActivity) {
        val shortVideoCommendListBean = commendList[index]
        if (shortVideoCommendListBean.added == true) {
            val id = shortVideoCommendListBean.id
            if (id != null) {
                val iD = id.toLong()
                val libraryStateBody = LibraryStateBody(
                    iD.toString(), AppUtils.getPackageName(activity)!!
                )
                // The item shows as removed before the request runs; the failure step receives the
                // id and the index.
                updateAddedState(index, iD, false)
                launch(
                    { libraryStateUpdate(libraryStateBody, activity, iD, index) },
                    { refreshAfterLibraryUpdate(iD, index) },
                    { noOpSuspend() },
                    false
                )
            }
        } else {
            val id2 = shortVideoCommendListBean.id
            if (id2 != null) {
                val movieId = id2.toLong()
                DataPlatformManager.instance.reportMovieAction(4, movieId.toString())
                if (!isLogin()) {
                    LoginViewModel.Companion.showLoginDialog(activity, null)
                    return
                }
                toastCenterStr.postValue(activity.getString(R.string.add_library_tip))
                // The item is marked as added before the request runs, as in removal.
                updateAddedState(index, movieId, true)
                EventLogger.logDetailMainEvent(false, false, 2, 0)
                val libraryAddBody = LibraryAddBody(
                    movieId.toString(), AppUtils.getPackageName(activity)!!
                )
                launch(
                    { addLibraryItem(libraryAddBody, movieId, index) },
                    { onRefreshError(index, movieId, it) },
                    { noOpSuspend() },
                    false
                )
            }
        }
    }

    /**
     * Posts the index on itemChangedLiveData and an AddLibraryBean on the "home_add_lib_state" bus
     * channel for other listeners.
     */
    fun updateAddedState(index: Int, movieId: Long, added: Boolean) {
        commendList[index].added = added
        itemChangedLiveData.postValue(index)
        LiveDataBus.instance.with("home_add_lib_state").postValue(
            AddLibraryBean(movieId, added)
        )
    }

    /**
     * A null banner or banner id does nothing; jumpType is 2 for a second jump and 1 otherwise, so
     * id 9 with isSecondJump true reports viewing (9, null, 2).
     */
    fun clickBanner(banner: BannerBean?, isSecondJump: Boolean) {
        if (banner != null) {
            val iD = banner.id
            if (iD != null) {
                val movieId = iD.toLong()
                val jumpType = if (isSecondJump) 2 else 1
                StringUtil.logLong(movieId, "clickBanner====viewModelScope====")
                DataPlatformManager.instance.reportViewing(movieId, null, jumpType)
                return
            }
            return
        }
    }

    override fun onCleared() {
        super.onCleared()
        try {
            // cancelChildren cancels every child job of AliyunCacheManager's scope, including jobs
            // not started here, and leaves the scope usable; any failure is only logged.
            AliyunCacheManager.scope.coroutineContext.cancelChildren()
            AppHelper.logInfoTagged("ExoCacheUtils===release====Cancelled all active preloading tasks")
        } catch (e: Exception) {
            AppHelper.logErrorFormat("ExoCacheUtils", "Failed to cancel preload tasks: " + e.message)
        }
    }

}
