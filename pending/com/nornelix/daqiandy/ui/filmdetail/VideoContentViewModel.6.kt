package com.nornelix.daqiandy.ui.filmdetail

import app.analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.DownloadFileBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VipPayOrderStatusBodyBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.utils.CommonUtils
import app.common.CoreUtils
import java.util.UUID
import kotlinx.coroutines.delay
import app.logging2.AppHelper
import app.store.UserSession
import app.support2.AppUtils
import support.LiveDataBus
import app.dispatch.AppHelpers
import app.dispatch.TitleDecoder

// Members used here but declared elsewhere in this class:
//   fun getEpisodeMemberLevel(episodeBean: MovieResult.EpisodeBean): Int?
//   fun getVipDialog(): VipRepository
class VideoContentViewModel : BaseViewModel() {

  var movieId: Long = 0
  var episodeIndex:Int = 0

  lateinit var movie: MovieResult.MovieBean

  var castDevice: CastScreenDeviceBean? = null
  var isCasting: Boolean = false
  var downloadStarted: Boolean = false
  var autoPlayEnabled: Boolean = false
  var pageSource: String? = null
  var isLoading2: Boolean = false
  var castingActive:Boolean = false
  var banner2: BannerBean? = null
  // Number of times the pay order status has been polled while still pending
  var maxRetry:Int = 0

  val ratingLiveData:MutableLiveData<Any?> = MutableLiveData()
  val castLiveData2:MutableLiveData<Any?> = MutableLiveData()
  val bannerLiveData2:MutableLiveData<Any?> = MutableLiveData()
  val errorLiveData3:MutableLiveData<Any?> = MutableLiveData()
  val detailLiveData:MutableLiveData<Any?> = MutableLiveData()
  val buyStatusLiveData:MutableLiveData<Any?> = MutableLiveData()
  val downloadLiveData:MutableLiveData<Any?> = MutableLiveData()

  var isPreparing:Boolean = false

  // Returns 1 when the ads state was loaded, 2 when it is missing and 0 when loading failed
  suspend fun fetchAdsMaxState(): Pair<Int, AdsMaxStateBean?> {
    var success : Int = 1
    var adsMaxState :AdsMaxStateBean? = null
    try {
      val adsStateBean = AdsConfig.getAdsBean(
        1042,
        8
      )
      adsMaxState = adsStateBean?.changeAdsMaxStateBean()
      if (adsMaxState == null) {
        success = 2
      }
    } catch (e: Exception) {
      success = 0
      AppHelper.logInfoTagged(e.localizedMessage.toString())
    }
    return Pair(success, adsMaxState)
  }

  suspend fun pollPayOrderStatus(
    orderId: Long
  ) {
    // The guard resets the counter, so the next poll for any order starts fresh. Five requests are
    // made at most; after the fifth pending answer the sixth call returns here without posting to
    // ratingLiveData.
    if(maxRetry > 4) {
      maxRetry = 0
      return
    }
    val api = getVipDialog()
    // The guest endpoint is used only when no user is logged in and isPreparing is true; otherwise
    // the member endpoint is queried.
    val result = if (isLogin() || !isPreparing) {
      api.getOrderStatus(
        VipPayOrderStatusBodyBean(
          AppUtils.getAppMetaData(
            AppContextHelper.getApp(),
            "UMENG_CHANNEL"
          )
          , 1, orderId
        )
      )
    } else {
      api.getGuestOrderStatus(
        VipPayOrderStatusBodyBean(
          AppUtils.getAppMetaData(
            AppContextHelper.getApp(),
            "UMENG_CHANNEL"
          )
          , 1, orderId
        )
      )
    }
    when (result) {
      is Success -> {
        val payStatus = result.data
        // Only the tracking event is chosen here; status 1 and unlisted statuses report nothing.
        when (payStatus?.status) {
          1 -> {}
          3 -> EventTracker.reportEvent(
            13,
            66,
            null, null, 60,
          )

          4 -> EventTracker.reportEvent(
            14,
            66,
            null, null, 60,
          )

          2 -> EventTracker.reportEvent(
            15,
            66,
            null, null, 60,
          )

          5 -> EventTracker.reportEvent(
            16,
            66,
            null, null, 60,
          )
        }
        when (payStatus?.status) {
          // Status 2 is treated as still pending: wait 2 s and poll again, so a full run of
          // pending answers takes about 10 s of delays.
          2 -> {
            delay(2000L)
            ++maxRetry
            pollPayOrderStatus(orderId)
          }
          else -> {
            maxRetry = 0
            // Only statuses 3 and 6 count as success; a null body posts false.
            ratingLiveData.postValue(payStatus?.status == 3 || payStatus?.status == 6)
          }
        }
      }
      is ErrorResult -> {
        maxRetry = 0
        ratingLiveData.postValue(false)
      }
      else -> {

      }
    }
  }

  fun buildDownloadEntity(
    context: VideoContentActivity,
    videoBean: MovieResult.VideoBean,
    episodeBean: MovieResult.EpisodeBean,
    user: User,
    isMultiSeason: Boolean,
    isHls: Boolean ,
    track: MovieResult.Track?,
    tittle:String?
  ): FilmEntity {
    AppHelper.logInfoTagged("track=====downloadEpisodes===${track}")
    val extension = if (isHls) "m3u8" else "mp4"
    val fileName: String
    val title: String

    // Multi-season names hash movie title, episode title and id; single-season names leave out the
    // movie title.
    if (isMultiSeason) {
      val episodeMd5 = CoreUtils.md5Hex("${movie.title!!}-${episodeBean.title}-${movie.id}")
      fileName = StringUtil.concat3(episodeMd5, ".", extension)
      title = TitleDecoder.decode("${movie.title!!}-${episodeBean.title}")
    } else {
      fileName = StringUtil.concat3(CoreUtils.md5Hex("${episodeBean.title}-${movie.id}"), ".", extension)
      title = TitleDecoder.decode(movie.title)
    }

    AppHelper.logInfoTagged("DownloadEpisodeBean memberLevel:" +getEpisodeMemberLevel(episodeBean)+" ")

    // One folder per movie and episode, e.g. episode number 3 ends in "/film/<md5 of
    // title-id>/3/"; a null number gives "0".
    val dirPath = AppHelpers.concatPair(
      context.getExternalFilesDir("")?.getAbsolutePath(),
      "/film/"
    ) + CoreUtils.md5Hex("${movie.title}-${movie.id}") + "/" + (episodeBean.number ?: 0) + "/"

    // The `!!` fields throw if the movie title, type, episode list or episode duration is null.
    return FilmEntity(
      uid = user.uid,
      filmId = movie.id.toString(),
      filmType = movie.movieType!!,
      createTime = 0L,
      updateTime = 0L,
      filmName = title,
      pubTime = movie.publishTime.toString(),
      totalEpisodes = movie.episodes?.size!!,
      size = videoBean.size,
      duration = episodeBean.duration!!,
      countries = movie.countries,
      filmTypes = movie.tags,
      filmImg = movie.coverHorizontalImage,
      filmVerticalImg = movie.coverVerticalImage,
      resolution = videoBean.resolution,
      episodeId = episodeBean.id.toString(),
      episodeNum = episodeBean.number,
      videoId = UUID.randomUUID().toString(),
      filePath = fileName,
      filePathName = dirPath,
      movieId = movie.id.toString(),
      subtitleLanguageId = track?.languageId,
      abbreviate = track?.abbreviate,
      defaultLanguage = track?.isDefault,
      existIndividualVideo = track?.existIndividualVideo,
      subtitleName = track?.languageName,
      title = tittle,
      isIndex = true,
      episodeName = TitleDecoder.decode(episodeBean.title),
      seasonNumber = movie.seasonNumber,
      memberLevel = getEpisodeMemberLevel(episodeBean)
    )
  }

  fun startDownload(
    activity: VideoContentActivity?,
    fileBean: DownloadFileBean,
  ) {
    val downloadButton = fileBean.containerLayout!!
    CommonUtils.animateFlyToView(
      activity = activity,
      downloadButton,
      fileBean.avatar,
      fileBean.imgDownload,
    )

    // The animation and this state event run before the user check, so they fire even when no user
    // is signed in.
    LiveDataBus.with("download_view_state").postValue(1)
    val user = UserSession.getCurrentUser() ?: return
    launch({
    }, {
      AppHelper.logInfoTagged("startDownload: ${it.stackTraceToString()}")
    }, {
    })
  }
}
