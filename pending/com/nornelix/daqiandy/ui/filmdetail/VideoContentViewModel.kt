package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.logging2.AppHelper
import app.store.UserSession
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.ConfigBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import share.ShareConfigHandler
import java.util.ArrayList

class VideoContentViewModel : BaseViewModel() {
    /**页面来源*/
    var pageSource: String? = null
    private val lazyUserRepo: Lazy<UserInfoRepo> = networkInject()
    private val adUnlockService: Lazy<AdUnlockServiceImp> = inject()
    private val adRepo: Lazy<AdRepo> = inject()
    private val lazyBannerRepo = inject<BannerRepo>()
    private val adRepository: Lazy<AdRepo> = inject()

    private val lazyLoaderRepo = networkInject<LoaderExtend>()
    val seekSteps: List<Long> = ArrayList()

    // 下载
    private val filmRepository: Lazy<FilmRepoImp> = inject()
    private val downloadModel: Lazy<DownloadFilmModel> = inject()

    var selectedIndex: Int? = null
    var movieId: Long = 0L
    lateinit var movie: MovieResult.MovieBean
    var recordTime: Long = 0L
    var requestTime: Long = 0L
    var isFirstLoad: Boolean = false
    var isPlaying: Boolean = false
    var activity: VideoContentActivity? = null
    var isLoaded: Boolean = false
    var pendingIndex: Int? = null
    var episodeId: Long? = null

    suspend fun checkStorageFree(currencyFilm: Long?): Boolean {
        // With no known size for the film, the check cannot be made, so the download is allowed.
        if (currencyFilm == null) {
            return true
        }
        val totalExternalStorage = CommonUtils.getTotalExternalStorage()
        // A total of zero is read as "storage cannot be measured", so the download is allowed
        // rather than blocked.
        if (totalExternalStorage == 0L) {
            return true
        }
        AppHelper.logDebugXLogPair("checkStorageFree","----- currency film $currencyFilm ${CommonUtils.formatGigabytes(currencyFilm)}")
        val remainExternalStorage = CommonUtils.getAvailableExternalStorage()
        AppHelper.logDebugXLogPair("checkStorageFree","remainExternalStorage=${remainExternalStorage}  ${CommonUtils.formatGigabytes(remainExternalStorage)}")
        val context2 = AppContextHelper.getApp()
        val db = AppDatabase.getInstance(context2)
        val filmEntityDao = db.filmEntityDao()
        val filmList = filmEntityDao.getAllFilm()
        // Only this user's films count, and only those whose state is not 0. With no signed-in
        // user nothing counts. Each film's full size is counted, not just what is left to
        // download.
        val currentDownloadList = filmList?.filter {
            if (it.state == 0) {
                false
            } else {
                val user = UserSession.getCurrentUser()
                user != null && it.userId == user.uid
            }
        }
        AppHelper.logDebugXLogPair("checkStorageFree","has film list =${currentDownloadList?.size}")
        val currentDownloadListSize =
            currentDownloadList?.mapIndexed { index, filmEntity ->
                AppHelper.logDebugXLogPair("checkStorageFree"," ${index} fiml size =${filmEntity.size} film name =${filmEntity.episodeName}")
                // A film with no recorded size counts as zero bytes.
                filmEntity.size ?: 0L
            }?.sum() ?: 0L
        // Anything not strictly positive fails. For example, 10 GB available minus 3 GB already
        // queued minus a 2 GB film leaves 5 GB, which passes. Exactly zero left shows the dialog.
        val freeStorage = remainExternalStorage - currentDownloadListSize - currencyFilm
        AppHelper.logDebugXLogPair("checkStorageFree","finally " +
                " availableExternalStorage =${CommonUtils.formatGigabytes(remainExternalStorage)}" +
                " currentDownloadListSize=${CommonUtils.formatGigabytes(currentDownloadListSize)}" +
                " downMovie=${CommonUtils.formatGigabytes(currencyFilm)}")
        AppHelper.logDebugXLogPair("checkStorageFree","finally " +
                " freeStorage =${freeStorage} ${CommonUtils.formatGigabytes(freeStorage)}")
        if (freeStorage > 0) {
            return true
        }
        // The dialog is shown on the main thread, and the caller still gets false after it is
        // shown.
        withContext(Dispatchers.Main) {
            showInsufficientStorageDialogTask(this@VideoContentViewModel, currentDownloadListSize)
        }
        return false
    }

    /**
     * 加载分享
     */
    suspend fun loadShortShare() {
        try {
            val values = hashMapOf<String, String>()
            values["group"] = "short_share"
            values["page"] = "1"
            values["size"] = "30"
            when (val resState = getSettingsConfig().submitMap(values)) {
                is Success -> {
                    val data = resState.data as ConfigBean?
                    if (data != null) {
                        // Every row is dispatched before buildShareText, so the text is built from
                        // the config just loaded.
                        data.rows?.forEach {
                            ShareConfigHandler.dispatchShareConfig(it)
                        }
                        buildShareText()
                    }
                }
                is ErrorResult -> {
                    AppHelper.logPlain("ResState.===${resState.exception}")
                    getToastStr().postValue(resState.exception.getErrorMessage())
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            // Failures are only logged. Callers never see an exception from here.
            AppHelper.logCrash(e)
        }
    }

    /**
     * 判断是否显示剧集数字
     */
    private fun buildEpisodeTitle(
        context: Context,
        episodeBean: MovieResult.EpisodeBean?
    ): String {
        // Reading movie throws if it has not been set yet.
        val movieBean = movie
        val title = movieBean.title
        val sbTitle = StringBuilder()
        title?.let {
            sbTitle.append(it)
        }

        var episodes = movieBean.episodes
        // Null episodes are treated as an empty list, so only the movie title is returned.
        if (episodes?.size == null) {
            episodes = ArrayList<MovieResult.EpisodeBean>()
        }
        // The episode part is added only when there is more than one episode.
        if (episodes.size > 1) {
            // For types 1, 5 and 6 the numbered form is used, with two spaces, and it returns at
            // once. The episode title is used only when this branch is skipped.
            if (movieBean.movieType in listOf(1, 5, 6) && episodeBean?.number != null) {
                if (!sbTitle.isBlank()) {
                    sbTitle.append("  ")
                }
                val tip = context.resources.getString(R.string.detail_film_number)
                val formattedNumber = String.format(tip, episodeBean.number)
                sbTitle.append(formattedNumber)
                return sbTitle.toString()
            }
            if (episodeBean?.title != null) {
                if (!sbTitle.isBlank()) {
                    sbTitle.append(" ")
                }
                sbTitle.append(episodeBean.title)
            }
        }

        return sbTitle.toString()
    }

    /**
     * 更新花絮标题
     */
    private fun buildTitbitTitle(titbit: MovieResult.TitbitBean?): String {
        val movieBean = movie
        val title = movieBean.title
        val sbTitle = StringBuilder()
        title?.let {
            sbTitle.append(it)
        }

        // The name is appended after one space, or on its own when the movie title is blank.
        if (titbit != null) {
            if (!sbTitle.isBlank()) {
                sbTitle.append(" ")
            }

            sbTitle.append(titbit.name)
        }
        return sbTitle.toString()
    }

    private var isCollected2: Boolean? = null

    private val episodeLiveData: MutableLiveData<MovieResult.EpisodeBean?> = MutableLiveData()
    private val detailLiveData: MutableLiveData<MovieResult.MovieBean?> = MutableLiveData()
    private val resultLiveData: MutableLiveData<VideosResult> = MutableLiveData()
    private val adStateLiveData: MutableLiveData<AdsStateBean> = MutableLiveData()
    private val castLiveData: MutableLiveData<Pair<Long?, Long?>> = MutableLiveData()
    private val bannerLiveData2 = MutableLiveData<ApiResult<*>>()
    private val errorLiveData3 = MutableLiveData<Int>()

    private val castLiveData2: MutableLiveData<VideoContentActivity.CastIndexData> = MutableLiveData()

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    var adsState3: AdsStateBean? = null

    suspend fun loadTitbitVideo(titbitId: Long?): ApiResult<*>? {
        val values = hashMapOf<String, String>()
        values["movieId"] = movieId.toString()
        // With no titbitId, the request is sent without titbitsVideoId.
        if (titbitId != null) {
            values["titbitsVideoId"] = titbitId.toString()
        }
        // 3: titbit resource type
        getCachedVideo(3, values)?.let { return it }
        return getApiService().requestFilmExtra(values).also {
            setVideoDefaultAudioAndSubtitle(
                3,
                values,
                it
            )
        }
    }
}
