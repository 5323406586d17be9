/*
 * Loads a user's downloaded subtitles for a film or an episode, keeps only those whose files hold
 * data, and posts whether any remain.
 */
package com.nornelix.daqiandy.ui.localplay

import android.content.Context
import com.nornelix.daqiandy.ui.download.DownloadRepository
import com.nornelix.daqiandy.utils.CommonUtils
import app.dispatch.AppHelpers
import java.io.File

class LoadSubtitlesCoroutine(
    private val type: Int, private val viewModel: LocalPlayViewModel, private val context: Context,
    private val uid: Long, private val movieId: String, private val episodeId: String?, val isClick: Boolean
) {

    operator fun invoke(): suspend () -> Unit = {
        (if (type == 2) DownloadRepository.getFilmSubtitles(context, uid, movieId) else DownloadRepository.getEpisodeSubtitles2(context, uid, movieId, episodeId.orEmpty()))?.let {
            val subtitles = viewModel.subtitles
            // Cleared and refilled in place, so the list held by viewModel keeps its identity.
            subtitles.clear()
            subtitles.addAll(it.filter { subtitle ->
                subtitle.url?.let { url -> CommonUtils.getFileAvailableBytes(File(url)) > 0 } ?: run { return@filter false }
            })
            AppHelpers.logIntMessage(subtitles.size, "subtitles===size==")
            viewModel.subtitleEvents.postValue(subtitles.isNotEmpty())
            if (isClick) {
                viewModel.retryEvents.postValue(subtitles.isNotEmpty())
            }
        }
    }
}
