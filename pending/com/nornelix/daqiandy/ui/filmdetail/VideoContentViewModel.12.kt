package com.nornelix.daqiandy.ui.filmdetail

import android.content.Intent
import android.content.res.Configuration
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.livedata.VersionedLiveData
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.requestBody.GuestOrdersBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.nornelix.daqiandy.ui.vip.VipRepository
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoContentViewModel : BaseViewModel() {

    var autoPlayNext = false
    var movieId: Long = 0
    lateinit var movie: MovieResult.MovieBean
    var historyTime: Long = 0
    var isLoading2: Boolean = false
    var configItem: ConfigItem? = null
    var isAdShowing2: Boolean = false
    var adPending: Boolean = false
    var banner2: BannerBean? = null
    var detailLoading: Boolean = false
    var isCasting: Boolean = false
    var currentEpisodeId: Long? = null
    var bitrateIndex: Int? = null
    var currentEpisodeIndex: Int? = null
    var lastEpisodeId: Long? = null
    var adsState5: AdsStateBean? = null
    var lastVideoId: Long? = null
    var currentLanguage: String? = null
    var isShowingControls = false

    val playModel by lazy { VideoContentServiceV2ImplV2() }
    val vipRepository by lazy { VipRepository() }
    val downloadModel by lazy { MemberSubscriptionServiceImpl() }

    // 当前选中的剧集
    var episodeSelection = EpisodeSelectedData(0, 0L, 0)
    val episodeLiveData2 = MutableLiveData<EpisodeSelectedData>()
    val castLiveData2 = MutableLiveData<Any>()
    val adLiveData2 = MutableLiveData<Any>()
    var resultPair: Pair<Any?, Any?>? = null
    val stateLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    val refreshLiveData = MutableLiveData<Any>()
    val eventLiveData = MutableLiveData<Any>()
    val messageLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Any>()
    var keyword: String = ""
    val retryQueue = VersionedLiveData<String>()
    var pageSource: String? = ""
    val toastLiveData = MutableLiveData<Any>()
    val updateLiveData = MutableLiveData<Any>()

    /**
     * Returns -1 when there is no movie or no episodes. Otherwise it returns the index actually
     * selected, which may differ from newIndex.
     */
    fun selectEpisode(newIndex: Int?, seekToInAdvance: Long, handleVideoChange: Boolean): Int {
        val currentIndex = this.episodeSelection.index
        val localMovie = getMovieOrNull() ?: return -1
        val localEpisodes = localMovie.episodes
        if (localEpisodes.isNullOrEmpty()) return -1

        var indexChanged = false
        var targetIndex = currentIndex
        // The selected flags are rewritten only on a real change, so exactly one episode is
        // marked. Re-selecting the current index leaves them untouched.
        if (newIndex != null && newIndex != currentIndex) {
            for (i in localEpisodes.indices) {
                localEpisodes[i].selected = (i == newIndex)
            }
            targetIndex = newIndex
            // Manual switches stop auto-advance and the pending reward timer. Callers advancing on
            // their own pass false to keep both.
            if (handleVideoChange) {
                autoPlayNext = false
                cancelRewardTimer()
            }
            indexChanged = true
        }

        // 索引越界时回退到第一集并重新发送选中事件
        var safeIndex = 0
        // A stale or negative index, such as one left from a previous movie, falls back to episode
        // 0. It counts as a change so observers are told.
        if (targetIndex >= 0 && targetIndex < localEpisodes.size) {
            safeIndex = targetIndex
        } else {
            indexChanged = true
        }

        val ep = localEpisodes[safeIndex]
        if (indexChanged) {
            // seekToInAdvance arrives in milliseconds and is stored in whole seconds, so 90500
            // becomes 90.
            val updated = EpisodeSelectedData(
                index = safeIndex,
                episodeId = ep.id ?: 0L,
                seekToInAdvance = (seekToInAdvance / 1000).toInt()
            )
            this.episodeSelection = updated
            // postValue allows this to be called off the main thread.
            this.episodeLiveData2.postValue(updated)
        }

        return safeIndex
    }

    suspend fun checkEpisodeOrdered(movieId: Long, episodeId: Long?): Boolean {
        val reqBean = GuestOrdersBody(
            moduleName = com.bytedance.sdk.openadsdk.core.a_2.i(DqApplication.Companion), moduleId = 13,
            businessId = movieId, firstDetailId = episodeId, uid = UserSession.getUser()?.uid
        )
        // Any non-Success result, or a null hadOrder, counts as not ordered.
        return when (val result = vipRepository.createAdsCategory(reqBean)) {
            is Success -> result.data?.hadOrder == true
            else -> false
        }
    }

    fun refreshVideos(): Unit {
        val currentEpisode = getCurrentEpisode()
        val videos = currentEpisode?.videos
        if (videos != null) {
            onVideoChanged(videos)
            getPlayer().updateClarityTxt()
        }
    }

    fun hasNextEpisode(): Boolean {
        val episodes = movie.episodes ?: return false

        val index = episodeSelection.index
        // The last index has no successor. With 5 episodes, index 3 gives true and index 4 gives
        // false. movie must be initialised first, or the lateinit access throws.
        return index >= 0 && index < episodes.size - 1
    }

    fun playSource(dataSource: JZDataSource, seekToInAdvance: Long, isSmallWindow: Boolean): Unit {
        // The small window only preloads and does not start playback.
        if (isSmallWindow) {
            val isLandscape = getPlayer().context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
            getPlayer().setUp(dataSource, if (isLandscape) 1 else 0, JZMediaExo::class.java)
            getPlayer().seekToInAdvance = seekToInAdvance
            getPlayer().startPreloading()
        } else if (Jzvd.CURRENT_JZVD != getPlayer()) {
            val isLandscape = getPlayer().context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
            getPlayer().setUp(dataSource, if (isLandscape) 1 else 0, JZMediaExo::class.java)
            getPlayer().seekToInAdvance = seekToInAdvance
            getPlayer().startVideo()
        } else {
            getPlayer().changeUrl(dataSource, seekToInAdvance)
        }
    }

    // ===========================
    // 分享
    // ===========================

    // 构建分享链接与文案
    fun buildShareText() {
        val value = configItem?.value
        // Fills the "#id" and "#locale" placeholders. The locale falls back to "en-US" when no
        // language is stored.
        val replacePlaceLink = if (value != null) {
            value.replace("#id", movieId.toString())
                .replace("#locale", HttpPrefs.getLanguage()?.value ?: "en-US")
        } else {
            null
        }
        val shareLink = "$replacePlaceLink?from=android"
        keyword = shareLink
        // This overwrites the previous assignment. keyword keeps the link with the source
        // parameter, and loadData later hands it back.
        keyword = ShareUtils.appendSourceParam(15, shareLink)
        val title = movie.title
        val appName = AppUtils.getAppName(AppContextHelper.getContext())
        val message =
            "Hi friend , Watched “" + title + "” for free on " + appName + " yet?\n" + "Click to watch it now👇👇👇 \n" + keyword

        retryQueue.postValue(message)
    }

    suspend fun checkEpisodeAd(
        activity: VideoContentActivity,
        videoBean: MovieResult.VideoBean,
        episodeBean: MovieResult.EpisodeBean,
        ivCover: FrameLayout,
        ivBottomCover: ImageView,
        ivBottomBg: ImageView,
        defaultTrack: MovieResult.Track?
    ) {
        //判断是否购买了
        val isBuy = checkEpisodeOrdered(movieId, episodeBean.id)
        // Ordered episodes skip ads entirely.
        if (isBuy) {
            AppHelper.logInfoTagged("checkEpisodesIfNeedShowAd  buy  --no ad")
            downloadEpisode(activity, videoBean, episodeBean, ivCover, ivBottomCover, ivBottomBg, defaultTrack)
            return
        }
        //没购买的情况下显示广告
        AppHelper.logInfoTagged("checkEpisodesIfNeedShowAd  no buy  --see ad")
        //获取广告类型和广告状态
        val adsState = fetchAdsMaxState()
        val adsCategory = adsState.first
        val adsMaxState = adsState.second
        // Category 1 requires a reward ad. If none is ready, only the event is reported and
        // nothing plays.
        if (adsCategory == 1) {
            if (!VipManager.getInstance().isRewardAdReady()) {
                AppHelper.logInfoTagged("DataPlatformConfig.ACTION_REWARD_JUMP====222")
                //上报埋点
                DataPlatformManager.getInstance().reportEvent(130, "1")
                return
            }
            // The ad touches activity views, so it must run on Main.
            withContext(Dispatchers.Main) {
                activity.showEpisodeRewardAd(videoBean, episodeBean, ivCover, ivBottomCover, ivBottomBg, defaultTrack, adsMaxState)
            }
        } else {
            withContext(Dispatchers.IO) {
                downloadEpisode(activity, videoBean, episodeBean, ivCover, ivBottomCover, ivBottomBg, defaultTrack)
            }
        }
    }

    fun loadData(callback: (String?) -> Unit): Unit {
        var result: String? = null

        // result is keyword on success and null on failure. The last block passes whichever was
        // set to the callback.
        launch(
            {
                result = keyword
            }, {
                result = null
            }, {
                //回调到activity
                callback.invoke(result)
            }, false, false
        )
    }

    // 更新剧集观看记录
    suspend fun saveSeasonHistory(intent: Intent?) {
        val episodeId = intent?.getLongExtra("episode_id", 0L) ?: 0L
        // A missing extra reads as 0 and is ignored.
        if (episodeId <= 0) return
        val seasonHistoryEntity = AppDatabase.getInstance(AppContextHelper.getContext()).filmSeasonHistoryEntityDao()
        // Guests are looked up under uid 0.
        val mid = UserSession.getUser()?.uid ?: 0L
        val stringMovieId = movieId.toString()
        // Only an existing record is updated, and none is created here. An unchanged episode skips
        // the database write.
        val record = seasonHistoryEntity.getFilmSeasonHistory(mid, stringMovieId) ?: return
        if (record.episodeId == episodeId.toString()) return

        record.episodeId = episodeId.toString()
        seasonHistoryEntity.updateFilmSeasonHistory(record)
    }
}
