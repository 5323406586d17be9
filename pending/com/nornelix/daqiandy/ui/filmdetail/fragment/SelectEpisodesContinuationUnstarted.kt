/*
 * Unstarted: nothing in the app constructs or calls SelectEpisodesContinuation, and it reads its owner's selectedPosition, selectedIndex, episodeList, updateFirstLook, lastMovieId and resultLiveData, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

/**
 * 逐个更新剧集，选中位置一致时先标记上次观看的剧集，完成后通知结果
 */
class SelectEpisodesContinuation(
    private val viewModel: FilmDetailFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        // When the positions differ, every episode is updated unmarked. Otherwise the episode
        // matching lastMovieId is marked selected first. postValue lets this run off the main
        // thread.
        if (viewModel.selectedPosition != viewModel.selectedIndex) {
            viewModel.episodeList.forEach { next ->
                viewModel.updateFirstLook(next, false)
            }

        } else {
            viewModel.episodeList.forEach { next ->
                if (next.id == viewModel.lastMovieId) {
                    next.selected = true
                }
                viewModel.updateFirstLook(next, false)
            }
        }
        viewModel.resultLiveData.postValue(true)
    }
}
