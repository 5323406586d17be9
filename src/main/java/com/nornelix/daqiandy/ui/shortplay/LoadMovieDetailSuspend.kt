/*
 * Fetches a movie's details using a clientType and movieId map and renames duplicate resolution
 * labels within each episode. It then stores the bean on the view model and posts it to
 * episodeLive. A success carrying a null bean posts nothing, and an error posts its message to
 * toastStr.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.MovieResult

class LoadMovieDetailSuspend(private val movieId: String, private val viewModel: ShortPlayViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = HashMap<String, String>().apply {
            put("clientType", "1")
            put("movieId", movieId)
        }
        androidx.media3.exoplayer.f_2.n(DqApplication.Companion, params, "packageName")
        val result = this.viewModel.filmDetailViewModel.getMovieDetail(params)
        if (result is Success) {
            val movieBean = result.data as MovieResult.MovieBean?
            movieBean?.let {
                val episodes = it.episodes
                if (episodes != null) {
                    for (episode in episodes) {
                        // Repeated resolution names within an episode get a counter suffix, e.g. "720P(1)".
                        val resolutionCounts = LinkedHashMap<String, Int>()
                        val videos = episode.videos
                        if (videos != null) {
                            for (video in videos) {
                                val resolutionDescription = video.resolutionDescription
                                if (resolutionDescription != null) {
                                    var count = 0
                                    var name = resolutionDescription
                                    while (resolutionCounts.containsKey(name)) {
                                        count = resolutionCounts[name]!! + 1
                                        name = "$resolutionDescription($count)"
                                        // Only labels that collide are rewritten. The loop keeps
                                        // probing until the suffixed name is unused.
                                        video.resolutionDescription = name
                                    }
                                    resolutionCounts[name] = count
                                }
                            }
                        }
                    }
                }
                // movie is assigned before the post, so it already holds this bean when
                // episodeLive observers run.
                this.viewModel.movie = it
                this.viewModel.episodeLive.postValue(it)
            }
            return
        }
        if (result is ErrorResult) {
            val exception = result.exception
            androidx.media3.exoplayer.f_2.u("loadProjectTree: ResState.===", exception)
            this.viewModel.toastStr.postValue(exception.msg)
            return
        }
    }
}
