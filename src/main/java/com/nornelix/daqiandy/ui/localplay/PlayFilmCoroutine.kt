/*
 * Starts local playback of a downloaded FilmEntity. After a one second pause it builds a display
 * title, points the activity's player at the local file, and sets the audio language and quality
 * labels. Only after that setup does it launch the subtitle load and the finished-film query on
 * the view model. It works entirely through activity.viewModel and activity.binding, so the
 * activity must still hold both when it runs.
 */
package com.nornelix.daqiandy.ui.localplay

import cn.jzvd.JZDataSource
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers
import app.dispatch.TitleDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlayFilmCoroutine(private val activity: LocalContentPlayActivity, private val filmEntity: FilmEntity) {

    operator fun invoke(): suspend CoroutineScope.() -> Unit = {
        delay(1000)
        activity.viewModel.title = when (filmEntity.type) {
            1, 5, 6 -> {
                // Types 1, 5 and 6 append the formatted episode number only when totalNumber and
                // number are both positive, then a season suffix when seasonNumber is set; for
                // number 3 and season 2 the result is the title, the episode text for 3, the
                // season string and 2.
                val name = if (filmEntity.totalNumber > 0 && filmEntity.number != null && filmEntity.number!! > 0) {
                    StringUtil.concat3(if (filmEntity.titleHasEncode == true) TitleDecoder.decode(filmEntity.title) else filmEntity.title, " ", String.format(DqApplication.getApp().getString(R.string.detail_film_number), filmEntity.number))
                } else {
                    if (filmEntity.titleHasEncode == true) TitleDecoder.decode(filmEntity.title) else filmEntity.title
                }
                filmEntity.seasonNumber?.let {
                    StringBuilder().apply {
                        append(name)
                        append(" ")
                        append(AppContextHelper.getApp().getString(R.string.season))
                        append(" ")
                        append(it)
                    }.toString()
                } ?: name
            }
            // Type 3 gets only the optional season suffix, never an episode number.
            3 -> {
                StringBuilder().apply {
                    append(if (filmEntity.titleHasEncode == true) TitleDecoder.decode(filmEntity.title) else filmEntity.title)
                    filmEntity.seasonNumber?.let {
                        append(" ")
                        append(AppContextHelper.getApp().getString(R.string.season))
                        append(" ")
                        append(it)
                    }
                }.toString()
            }
            else -> {
                if (filmEntity.titleHasEncode == true) TitleDecoder.decode(filmEntity.title) else filmEntity.title
            }
        }
        val jzDataSource = JZDataSource(AppHelpers.concatPair(filmEntity.localPath, filmEntity.localFileName), activity.viewModel.title)
        val screen = activity.viewModel.dpPlayer.screen
        activity.viewModel.dpPlayer.setUp(jzDataSource, 1, JZMediaExo::class.java)
        if (screen != 1) {
            activity.viewModel.dpPlayer.gotoFullscreen()
        }
        activity.viewModel.dpPlayer.startPreloading()
        activity.viewModel.dpPlayer.filmAudioLanguage = filmEntity.abbreviate.orEmpty()
        activity.viewModel.dpPlayer.filmQuality = when (filmEntity.resolution) {
            0 -> {
                "LD"
            }
            1 -> {
                "SD"
            }
            2 -> {
                "HD"
            }
            3 -> {
                "FHD"
            }
            else -> {
                filmEntity.resolution.toString()
            }
        }
        activity.binding.player.jzVideoListener = activity.playbackListener
        activity.binding.player.checkSelectTrackVisibility(filmEntity)
        activity.viewModel.launch(LoadSubtitlesCoroutine(filmEntity.type, activity.viewModel, activity, filmEntity.userId, filmEntity.movieId, filmEntity.episodeId, false)(), ResetLoadingStateCoroutine(activity.viewModel, false)(), NoOpSingleCoroutine()(), false, false)
        activity.viewModel.launch(LoadFinishedFilmsCoroutine(activity.viewModel, activity, filmEntity.userId, filmEntity.movieId)(), NoOpLaunchCoroutine()(), NoOpSingleCoroutine()(), false, false)
    }
}
