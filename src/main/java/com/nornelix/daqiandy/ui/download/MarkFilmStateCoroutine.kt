package com.nornelix.daqiandy.ui.download

import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.room.entity.FilmEntity

/**
 * 将 [filmEntity] 的 state 置为 3，交给 [DownloadViewModel2.cancelTask] 处理，
 * 再把 downloadData 推给 downloadLiveData 刷新列表。
 */
class MarkFilmStateCoroutine(
    private val filmEntity: FilmEntity,
    private val viewModel: DownloadViewModel2,
    private val context: FragmentActivity,
) {

    suspend operator fun invoke() {
        // The state is set on the passed entity before cancelTask runs.
        filmEntity.state = 3
        viewModel.cancelTask(context, filmEntity.uid)
        // Posts only after cancelTask returns; postValue also works off the main thread.
        viewModel.downloadLiveData.postValue(viewModel.downloadData)
    }
}
