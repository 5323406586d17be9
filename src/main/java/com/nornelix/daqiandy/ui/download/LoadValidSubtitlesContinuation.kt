/*
 * Fetches the stored subtitles of a film and returns only those whose url points to a local file
 * with more than zero available bytes.
 */
package com.nornelix.daqiandy.ui.download

import android.content.Context
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.utils.CommonUtils
import java.io.File

suspend fun LoadValidSubtitlesContinuation(
    context: Context,
    filmEntity: FilmEntity,
    downloadViewModel: DownloadViewModel
): List<SubtitleEntity> {
    val repository = downloadViewModel.repository
    val existingSubs: List<SubtitleEntity>?

    if (filmEntity.type == 2) {
         // Type 2 looks subtitles up by movie alone; every other type also passes the episode id.
         existingSubs = repository.getFilmSubtitles(context, filmEntity.userId, filmEntity.movieId)
    }else {
        existingSubs = repository.getEpisodeSubtitles2(context, filmEntity.userId, filmEntity.movieId, filmEntity.episodeId)
    }

    // Keep only subtitles whose local file exists and is not empty
    return (existingSubs ?: emptyList()).filter { subtitle ->
                    val url = subtitle.url
                    // Null or blank urls are dropped before a File is built, and a null result
                    // from the repository gives an empty list.
                    url != null && !url.isBlank() && CommonUtils.getFileAvailableBytes(File(url)) > 0
                }
}
