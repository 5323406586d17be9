package com.nornelix.daqiandy.ui.shortvideo

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.VideoDataBean
import com.nornelix.daqiandy.requestBody.PersonalAttentionBody
import com.nornelix.daqiandy.ui.personal.PersonalAttentionRepository
import com.nornelix.daqiandy.ui.shortplay.ClassProviderFactory
import kotlin.jvm.internal.Ref
import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.DeviceInfo
import app.support2.EventSource

class ShortVideoViewModel : BaseViewModel() {

    /**
     * Lazy, so ClassProviderFactory supplies the service only on first access.
     */
    private val apiService: Lazy<Any?> = lazy(ClassProviderFactory(10))

    val cacheService: Lazy<PersonalAttentionRepository> = lazy { ClassProviderFactory(11)() as PersonalAttentionRepository }

    val videoList = ArrayList<Any>()

    val loadMoreResult = EventSource<List<*>?>()

    val refreshResult = EventSource<Any?>()

    var currentPosition = 0

    val positionCache = SparseArray<Any>()

    var isFirstLoad = true

    val toastLiveData = MutableLiveData<Any>()

    init {
        // Created without being stored
        MutableLiveData<Any>()
    }

    val videoLiveData = MutableLiveData<Any>()

    companion object {
        const val INITIAL_PAGE = 0

        // Casts the lazily built service; any other type throws ClassCastException.
        @JvmStatic
        fun repositoryOf(viewModel: ShortVideoViewModel): ShortVideoRepository = viewModel.apiService.value as ShortVideoRepository
    }

    /** The short video requests, as the loaders call them. */
    val repository: ShortVideoRepository get() = repositoryOf(this)

    var lastVideoId = -1L

    val pageLoadEvent = EventSource<Any?>()

    val exposeEvent = EventSource<Any?>()

    val errorEvent = EventSource<Any?>()

    var hasMore = false

    /**
     * Set by ExposeVideoCoroutine only after a successful exposure report.
     */
    var exposureSent = false

    /** The video that the list player last reported as shown, and whether that report succeeded. */
    var exposedVid = -1L

    var exposureReported = false

    /** The whole percent that the list player's progress tick saw last. */
    var lastProgress = -1

    /** The video that the watched report is for, as the progress tick names lastVideoId. */
    var reportedVid: Long
        get() = lastVideoId
        set(value) { lastVideoId = value }

    /** exposureSent, as the progress tick clears it for a new video. */
    var reportStarted: Boolean
        get() = exposureSent
        set(value) { exposureSent = value }

    /** exposureSent, as the progress tick reads it before reporting again. */
    val reportDone: Boolean get() = exposureSent


    fun loadVideos(
        context: Context,
    ) {
        val deviceId = DeviceInfo.getDeviceId(context)
        val param = HashMap<String, String>()
        param["deviceId"] = deviceId
        param["packageName"] = AppUtils.getPackageName(context).toString()
        AppHelper.logInfoTagged("loadMore====3")
        // The same bodyRef goes to the lambda and both continuations, so all of them share one
        // map.
        val bodyRef = HashMap<String, Boolean>()
        launch(
            LoadListSuspendLambda(this, param, bodyRef),
            ResetLoadStateContinuation(this, bodyRef),
            PostStateMapContinuation(this, bodyRef),
            false,
        )
    }


    /**
     * Unlike loadVideos, the request map stays empty, with no deviceId or packageName.
     */
    fun loadMore() {
        val params = HashMap<String, Boolean>()
        AppHelper.logInfoTagged("loadMore====4")
        launch(
            LoadShortVideoListContinuation(this, params),
            ResetLoadStateFailureContinuation(this, params),
            PublishStateMapContinuation(this, params),
            false,
        )
    }

    /** The screen's first load: the next page for a logged-in user. */
    fun getShortVideoList() = loadMore()

    /** The screen's first load for a guest: the list by this device. */
    fun getShortVideoListByDevice(context: Context) = loadVideos(context)

    /** After a logout the feed starts over from its first page. */
    fun reset() {
        videoList.clear()
        positionCache.clear()
        currentPosition = 0
        isFirstLoad = true
        hasMore = false
        lastVideoId = -1L
        exposureSent = false
        exposedVid = -1L
        exposureReported = false
    }

    /** The author of the video at [position] (the current one when null) is now followed. */
    fun updateFollow(position: Int?) {
        val bean = videoList.getOrNull(position ?: currentPosition) as? VideoDataBean ?: return
        bean.user?.watched = 1
    }

    /** Set before a pull-to-refresh: the next page replaces the list. */
    var refreshing: Boolean
        get() = isFirstLoad
        set(value) {
            isFirstLoad = value
        }

    /** The pull-to-refresh of a logged-in user. */
    fun refreshData() = loadMore()

    /** The pull-to-refresh of a guest. */
    fun refreshDataAsGuest(context: Context) = loadVideos(context)

    /** Follows a video's author. */
    suspend fun attention(body: PersonalAttentionBody) = PersonalAttentionLambda(this, body)()
}
