/*
 * Holds local playback state: the film entity, its subtitle rows, the chosen subtitle language,
 * the LocalPlayer view, and LiveData channels for errors, subtitles and retries. Subtitle choice
 * turns on languageId. selectDefaultLanguage fills it when it is unset, and the selection methods
 * mark the matching rows. applySubtitle then rebuilds the player's data source with that subtitle
 * attached. saveErrorLog stores each distinct playback error once in a Room table. dpPlayer and
 * filmEntity are lateinit and must be assigned before applySubtitle or the extension coroutines
 * read them.
 */
package com.nornelix.daqiandy.ui.localplay

import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.LocalPlayerVideoErrorEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.ui.download.DownloadRepository
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.nornelix.daqiandy.widgets.player.LocalPlayer
import kotlinx.coroutines.sync.Mutex
import app.livedata.VersionedLiveData

/**
 * 本地播放 ViewModel
 */
class LocalPlayViewModel : BaseViewModel() {
     /**
      * Each lazy property creates its own DownloadRepository on first access, so this instance is
      * separate from airIHttpDownloadRepository.
      */
     val downloadManager: DownloadRepository by lazy {
        DownloadRepository()
    }
    val errorLiveData = MutableLiveData<Any>()
    val subtitleEvents = VersionedLiveData<Any>()
    val retryEvents = VersionedLiveData<Any>()
    val subtitleLiveData = MutableLiveData<Any>()
    /**
     * Filled by loadSubtitlesCoroutine2; every row's isSelected flag is rewritten whenever a
     * language is applied or read back.
     */
    val subtitles = ArrayList<SubtitleEntity>()
    lateinit var dpPlayer: LocalPlayer
    var title = ""
    var downloadUrl = ""
    val errorCode: String = ""
    var currentText = ""
    val emptyText = ""
    /**
     * Null means no language has been chosen yet; getSelectedSubtitle then has
     * selectDefaultLanguage pick one.
     */
    var languageId: Long? = null
    lateinit var filmEntity: FilmEntity
    val logTag = "LocalPlay"
    /**
     * reportPlaybackErrorCoroutine holds this lock, so concurrent reports run their
     * lookup-then-insert and upload one after another.
     */
    val mutex = Mutex()

    /**
     * 播放地址来源
     */
    var playerSource = ""

    /** The error code and url of the playback error reported last. */
    var episodeId = ""
    var movieId = ""

    /**
     * 保存错误日志
     */
    suspend fun saveErrorLog(
        episodeId: String,
        movieId: String,
        errorCode: String,
        errorMsg: String,
        downVideoUrl: String,
        serverTime: String,
        playPos: String,
        playerSource: String
    ) {
        try {
            val videoErrConfig =
                AppDatabase
                    .getInstance(AppContextHelper.getApp())
                    .localPlayerVideoErrorDao()
            // A stored row with the same movie, episode, error code and download url ends the
            // call; server time, message and position are ignored in that match.
            if (videoErrConfig.findLocalPlayerVideoErrorEntity(
                    movieId, episodeId, errorCode, downVideoUrl
                ) != null
            ) {
                return
            }

            // The entity gets 0 first, then movieId before episodeId, the reverse of this method's
            // parameter order.
            val item = LocalPlayerVideoErrorEntity(
                0,
                movieId, episodeId,
                errorCode, downVideoUrl,
                serverTime, errorMsg,
                playPos,
                playerSource
            )
            videoErrConfig.insert(item)
        } catch (e: Exception) {
            // Any exception from the lookup or the insert leads to deleteFilmAll on the same DAO,
            // and the record being saved is not retried.
            val filmAll = AppDatabase
                .getInstance(AppContextHelper.getApp())
                .localPlayerVideoErrorDao()
            filmAll.deleteFilmAll()
        }
    }

    /**
     * Callers on different threads take turns here, because the method may set languageId and
     * rewrites isSelected on every row.
     */
    @Synchronized
    fun getSelectedSubtitle(): MovieResult.Subtitle? {
        if (subtitles.isNullOrEmpty()) {
            return null
        }
        // 选择默认语言
        if (languageId == null) {
            selectDefaultLanguage(subtitles)
        }
        var resultSubtitle: MovieResult.Subtitle? = null
        subtitles.map {
            if (it.languageId == languageId) {
                it.isSelected = true
                resultSubtitle = MovieResult.Subtitle(
                    it.abbreviate, null,
                    languageId = it.languageId, title = it.title,
                    url = "file://${it.url}",
                    isSelected = it.isSelected,
                    isAI = it.isAI
                )
            } else {
                it.isSelected = false
            }
        }
        // Null when no row carries languageId, for example after a language the list lacks was
        // applied.
        return resultSubtitle
    }


    /**
     * 选择默认语言
     */
    fun selectDefaultLanguage(list: ArrayList<SubtitleEntity>) {
        // Runs only while no language is set and the list has rows; otherwise neither languageId
        // nor originLanguageId changes.
        if (languageId == null && list.isNotEmpty()) {
            // The last row flagged isSelected decides; with none flagged, the first row's language
            // is used.
            list.map {
                if (it.isSelected == true) {
                    languageId = it.languageId
                }
            }
            if (languageId == null) {
                languageId = list[0].languageId
            }
            // Keeps the default picked here, so it survives later applySubtitle calls that change
            // languageId.
            originLanguageId = languageId
        }
    }

    /** The subtitle language chosen when the film started (selectDefaultLanguage). */
    var originLanguageId: Long? = null

    /** languageId, as the subtitle list's pick names it. */
    var subtitleLanguageId: Long?
        get() = languageId
        set(value) { languageId = value }

    /** Switches to the picked subtitle language (applySubtitle). */
    fun selectSubtitle(languageId: Long?) = applySubtitle(languageId)

    /** Applies subtitleLanguageId again, after the list's first row restored it. */
    fun refreshSubtitle() = applySubtitle(languageId)

    /**
     * 切换字幕
     */
    fun applySubtitle(languageId: Long?) {
        // Passing null makes getSelectedSubtitle pick a default again from the rows' flags.
        this.languageId = languageId
        updateSubtitleSelection()
        val mediaSource = dpPlayer.jzDataSource
        // Without a urls map on the player's data source, nothing is rebuilt, though languageId
        // and the row flags are already updated.
        mediaSource?.urlsMap?.let {
            val url = JZDataSource(it, title)
            val objects = arrayListOf<Any>()
            getSelectedSubtitle()?.let { subtitle ->
                objects.add(subtitle)
            }
            // objects stays unset when no subtitle matches, so the new source carries no subtitle.
            if (objects.isNotEmpty()) {
                url.objects = objects.toTypedArray()
            }
            // The position is read before any restart, so playback resumes at the same point.
            val position: Long = dpPlayer.currentPositionWhenPlaying
            // A player that is not Jzvd's current one is set up again, full screen in landscape
            // and normal otherwise, and started at the saved position. Otherwise changeUrl swaps
            // the source at that position.
            if (Jzvd.CURRENT_JZVD != dpPlayer) {
                // 重新设置播放器
                var isLandscape = false
                dpPlayer.context?.let {
                    val resources = it.resources
                    if (resources != null) {
                        val configuration: Configuration? = resources.configuration
                        if (configuration != null) {
                            isLandscape =
                                configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                        }
                    }
                }
                dpPlayer.setUp(
                    url, if (isLandscape) Jzvd.SCREEN_FULLSCREEN else Jzvd
                        .SCREEN_NORMAL, JZMediaExo::class.java
                )
                dpPlayer.seekToInAdvance = position
                dpPlayer.startVideo()
            } else { // 切换播放地址
                dpPlayer.changeUrl(url, position)
            }
        }
    }

    /**
     * 更新已选择的语言
     */
    private fun updateSubtitleSelection() {
        // A row is marked only when its languageId equals the chosen one, so a null choice matches
        // only rows whose languageId is null.
        subtitles.forEach {
            it.isSelected = languageId == it.languageId
            if (it.isSelected == true) {
            }
        }
    }

    /**
     * 请求下载 仓库
     */
    val airIHttpDownloadRepository: DownloadRepository by lazy {
        DownloadRepository()
    }

    companion object {
        /** Read by the repository factory (ProviderFactory) for the local play repositories before it touches this class. */
        const val NONE = 0
    }
}
