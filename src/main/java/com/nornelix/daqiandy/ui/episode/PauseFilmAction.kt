/*
 * Ignores the ApiException it receives. It sets this film's state to 3, passes 3 and the film's
 * uid to startDownload, and then posts the view model's selectedItems to errorState.
 */
package com.nornelix.daqiandy.ui.episode

import android.content.Context
import apierror.ApiException
import com.nornelix.daqiandy.room.entity.FilmEntity

/**
 * 暂停某个影片
 *
 * */
class PauseFilmAction(private val context: Context, private val filmEntity: FilmEntity, private val viewModel: EpisodeDownloadViewModel) {
    suspend operator fun invoke(_it: ApiException) {
        filmEntity.state = 3
        viewModel.startDownload(context, 3, filmEntity.uid)
        viewModel.errorState.postValue(viewModel.selectedItems)
    }
}
