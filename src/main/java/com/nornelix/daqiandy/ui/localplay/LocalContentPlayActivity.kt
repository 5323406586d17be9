/*
 * Plays a locally stored film and, unless the user is a VIP or the ad config lets playback skip
 * it, shows a reward ad before playback starts. initData takes the FilmEntity from the intent,
 * links the player view and the view model in both directions, unmutes the music stream after a
 * short delay and calls playFilm. It then subscribes to view-model LiveData: the episode list
 * decides whether the play-next button shows, and retry events open a subtitle picker built from
 * subtitle files that exist on disk. The lifecycle callbacks pass pause, resume, restart and stop
 * on to the player view and Jzvd.
 */
package com.nornelix.daqiandy.ui.localplay

import android.content.Context
import android.media.AudioManager
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.binding.LocalPlayActivityBinding
import app.dispatch.TitleDecoder
import app.listener.TrackSelectPopup
import app.logging2.AppHelper
import ads.display.AdsShowManager
import cn.jzvd.Jzvd
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.SpeedBean
import com.nornelix.daqiandy.bean.TrackBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.homepage.HomepageTaskRunner
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocalContentPlayActivity : BaseMvvmActivity<LocalPlayActivityBinding, LocalPlayViewModel>() {
    lateinit var filmEntity: FilmEntity
    var episodes: List<FilmEntity>? = null
    var isAiSubtitle = false
    var aiSubtitleStartTime = 0L

    /** The subtitle language the film started with, which the subtitle list's first row restores. */
    val originSubtitleLanguageId: Long? get() = viewModel.originLanguageId
    /**
     * The view model is scoped to this activity's ViewModelStore, so the player view and this
     * activity share one instance.
     */
    override val viewModel: LocalPlayViewModel by ViewModelLazy(LocalPlayViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    override fun initData() {
        // The safe cast turns a missing or wrongly typed extra into null, and then all player
        // setup and playFilm are skipped.
        val entity = intent.getSerializableExtra("filmEntity") as? FilmEntity
        if (entity != null) {
            binding.player.viewModelLocal = viewModel
            binding.player.initObserver()
            viewModel.dpPlayer = binding.player
            // The coroutine runs in lifecycleScope, so the unmute after 500 ms is dropped if the
            // activity is destroyed first.
            lifecycleScope.launch {
                delay(500)
                //延迟后取消系统静音
                val context: Context = this@LocalContentPlayActivity
                AppHelper.logInfoTagged("AudioImageView===SOUND_MUTE:isMute=setSystemMute===false")
                try {
                    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                    // Flags of 0 unmute STREAM_MUSIC without showing the system volume UI; a
                    // missing AudioManager is skipped by the safe call.
                    audioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
                } catch (e: Exception) {
                    AppHelper.logCrash(e)
                }
            }
            // Pauses whatever Jzvd player is current before the new film is set up.
            Jzvd.goOnPlayOnPause()
            playFilm(entity)
            // Any emission closes the activity; the emitted value is ignored.
            viewModel.subtitleLiveData.observe(this, Observer {
                finish()
            })
        }
        //错误链接上报
        val url1 =
            if (viewModel.filmEntity.titleHasEncode == true) {
                "${viewModel.filmEntity.localPath}${viewModel.filmEntity.localFileName}"
            } else {
                // Only names without titleHasEncode pass through replaceIllegalFileChars; encoded
                // names are joined to localPath as they are.
                val localFileName = CommonUtils.replaceIllegalFileChars(viewModel.filmEntity.localFileName)
                "${viewModel.filmEntity.localPath}$localFileName"
            }
        // Error events from the bus go to ErrorPlayObserver with this path, only while this
        // activity's lifecycle is active.
        LiveEventBus.get("video_upload_error", ErrorPlayBean::class.java)
            .observe(this, ErrorPlayObserver(url1, viewModel, this))
        // This observer receives the episode list, which the cast treats as FilmEntity items.
        viewModel.errorLiveData.observe(this, Observer { list ->
            episodes = list as List<FilmEntity>?
            if (list.isNullOrEmpty()) {
                // GONE is used when there is no list, but INVISIBLE when there is a list with no
                // later episode.
                binding.player.setPlayNextVisibility(View.GONE)
                return@Observer
            }
            // A later episode exists if any entry's number is greater than the current one. For
            // example, with current 3 and numbers 1, 2 and 5, the 5 makes the button visible.
            // Entries without a number are skipped, and a film with a null number never shows the
            // button.
            val currentNumber = filmEntity.number?.toInt()
            var hasNextEpisode = false
            if (currentNumber != null) {
                for (episode in list) {
                    val episodeNumber = episode.number?.toInt() ?: continue
                    if (episodeNumber > currentNumber) {
                        hasNextEpisode = true
                        break
                    }
                }
            }
            if (hasNextEpisode) {
                binding.player.setPlayNextVisibility(View.VISIBLE)
            } else {
                binding.player.setPlayNextVisibility(View.INVISIBLE)
            }
        })
        viewModel.retryEvents.observe(this, Observer {
                val subtitles = ArrayList<TrackBean>()
                // Iterates over a snapshot of the list, so changes to viewModel.subtitles during
                // the loop do not affect it.
                val subtitlesFromViewModel = CopyOnWriteArrayList(viewModel.subtitles)
                if (subtitlesFromViewModel.isNotEmpty()) {
                    subtitlesFromViewModel.forEach {
                        AppHelper.logInfoTagged("localurl===" + (it?.url ?: "null"))
                        // A subtitle is offered only when its language, title and url are all set
                        // and the file at url exists.
                        if (it?.languageId != null && it.title != null && it.url != null && File(it.url!!).exists()) {
                            // The row is preselected when its languageId matches the view model's
                            // current languageId.
                            val isSelect = it.languageId == viewModel.languageId
                            TrackBean(
                                it.languageId!!.toLong(), it.title!!, false, isSelect, it.url!!, it, isAI = it.isAI
                            ).let {
                                subtitles.add(it)
                            }
                            val isSubtitleSelected = it.isSelected == true
                        }
                    }
                }
                val trackBeans = arrayListOf<TrackBean>()
                var isAi = false
                if (subtitles.isNotEmpty()) {
                    var isSelect = false
                    subtitles.forEach {
                        if (it.isSelected) {
                            isSelect = true
                        }
                        if (it.isAI == 1) {
                            isAi = true
                        }
                    }

                    // An "off" row with subtitleOffId is put first and is selected when no
                    // subtitle is. It is added only when at least one subtitle passed the filter,
                    // so otherwise the popup list is empty.
                    trackBeans.add(TrackBean(subtitleOffId, getString(R.string.player_subtitle_off), false, !isSelect, "", ""))
                    trackBeans.addAll(subtitles)
                }
                if(isAi){
                    // Reported each time the picker opens with at least one AI subtitle in it.
                    EventTracker.reportPlayerAiSub(0, filmEntity.movieId.toLong())
                }

                val popup = TrackSelectPopup(
                    this,
                    trackBeans,
                    null
                )
                popup.showAtLocation(binding.player, Gravity.TOP or Gravity.END, 0, 0)
                // Choosing a row dismisses the popup and passes the chosen track to the player.
                popup.platform = { track: TrackBean ->
                    popup.dismiss()
                    binding.player.selectSubtitle(track)
                }

        })
    }

    /**
     * Ordered from fastest to slowest, with 1.0x marked as selected at the start.
     */
    val speedOptions = arrayListOf(
        SpeedBean(2f, "2.0x", false),
        SpeedBean(1.5f, "1.5x", false),
        SpeedBean(1.25f, "1.25x", false),
        SpeedBean(1f, "1.0x", true),
        SpeedBean(0.75f, "0.75x", false)
    )

    // The player's events: play start and stop records, speed and subtitle choices, next episode.
    val playbackListener = FilmDetailContinuation(this)

    /**
     * Id of the "off" row in the subtitle picker.
     */
    val subtitleOffId = -99L

    override fun onDestroy() {
        super.onDestroy()
        // Releases every Jzvd player when the activity goes away.
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        binding.player.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onRestart() {
        super.onRestart()
        // Paired with stopBrandsVideo in onStop, so the brand video resumes when the activity
        // comes back.
        binding.player.restartBrandsVideo()
    }

    override fun onResume() {
        super.onResume()
        binding.player.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onStop() {
        super.onStop()
        binding.player.stopBrandsVideo()
    }

    /**
     * Sets the film on both the activity and the view model before anything else, because later
     * code reads it from both. The checks run in order, and the first match plays at once: VIP, a
     * status that is not true (null included), noAdType 1, then the jump-count condition. Only
     * when none of them match is the reward ad shown.
     */
    fun playFilm(it: FilmEntity) {
        filmEntity = it
        viewModel.filmEntity = it
        val onReady = HomepageTaskRunner(this, it, 1)
        //会员直接播放
        if (VipManager.lazyHolder.value.isVipValid()) {
            AppHelper.logInfoTagged("DataPlatformConfig.ACTION_REWARD_JUMP====222")
            DataPlatformManager.getInstance().reportMovieAction(130, "1")
            onReady.invoke()
            return
        }
        if (AdsConfig.landMaxStateBean?.status != true) {
            onReady.invoke()
            return
        }
        if (AdsConfig.landMaxStateBean?.noAdType == 1) {
            onReady.invoke()
            return
        }
        if (AdsConfig.landMaxStateBean?.isJumpCount == true && AdsConfig.isRewardJumpCount()) {
            onReady.invoke()
            return
        }
        //播放前先展示激励广告
        var isRewardHandled = false
        // The listener is set before the ad is shown. The flag makes sure onReady runs only once,
        // even if the listener fires more than once.
        AdsShowManager.instance.rewardListener = {
            if (!isRewardHandled) {
                isRewardHandled = true
                onReady.invoke()
            }
        }
        val contentBean = TopViewContentBean(
            DqApplication.getApp().getString(R.string.video_will_play_after_ad),
            DqApplication.getApp().getString(R.string.video_will_play_after_ad),
            DqApplication.getApp().getString(R.string.close_ad),
            DqApplication.getApp().getString(R.string.max_add_view_keep_ad)
        )
        // The episode title is passed through TitleDecoder only when titleHasEncode is true.
        AdsShowManager.instance.showRewardAd(
            "reward_before_download_ads",
            adsMaxStateBean = AdsConfig.landMaxStateBean,
            topViewContent = contentBean,
            showLandscape = true,
            episodeTitle = if (viewModel.filmEntity.titleHasEncode == true) TitleDecoder.decode(viewModel.filmEntity.title) else viewModel.filmEntity.title,
            movieId = viewModel.filmEntity.movieId.toLong()
        )
    }
}
