/*
 * Unstarted: nothing in the app constructs or calls UpdateEpisodeStatesCoroutine, and it reads the download DAO's queryFilmsForUser and queryFilm and an updateEpisodeFlags that takes arguments, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.store.UserSession
import com.nornelix.daqiandy.bean.MovieResult.EpisodeBean
import com.nornelix.daqiandy.room.entity.FilmEntity

/**
 * Sets download states on episodes, videos or tracks from locally stored FilmEntity records, then
 * posts the list to a LiveData unless isPlay is set.
 */
class UpdateEpisodeStatesCoroutine(
    private val viewModel: VideoContentViewModel,
    private val isPlay: Boolean,
    private val episodes: List<EpisodeBean>,
    private val activity: VideoContentActivity
) {
    suspend fun run() {
        // For movieType 1, 3, 5 and 6, every episode is matched against the user's films; for 2,
        // the same is done when hasAdsEnabled, otherwise one film is matched against the first
        // episode's videos and tracks; any other type does nothing.
        when (viewModel.movie.movieType) {
            1, 3, 5, 6 -> {
                val films = viewModel.downloadModel
                    .queryFilmsForUser(activity, viewModel.movie.id.toString())
                markEpisodes(episodes, films)
                // With isPlay true, the states are still changed in place but nothing is posted; a
                // null from updateEpisodeFlags also stops before posting.
                if (isPlay) return
                if (viewModel.updateEpisodeFlags(null) == null) return
                // This branch posts to adLive, while both type 2 paths post to movieLive.
                viewModel.adLive.postValue(episodes as MutableList<EpisodeBean>)
            }
            2 -> {
                if (viewModel.hasAdsEnabled) {
                    val films = viewModel.downloadModel
                        .queryFilmsForUser(activity, viewModel.movie.id.toString())
                    markEpisodes(episodes, films)
                    if (!isPlay) {
                        if (viewModel.updateEpisodeFlags(null) == null) return
                        viewModel.movieLive.postValue(episodes as MutableList<EpisodeBean>)
                    }
                } else {
                    val currentUser = UserSession.getCurrentUser() ?: return
                    val film = viewModel.downloadModel
                        .queryFilm(activity, currentUser.uid, viewModel.movie.id.toString())
                    // Only the first episode is marked here, so the list must not be empty.
                    val episodeBean = episodes[0]
                    markVideos(episodeBean, film)
                    markTracks(episodeBean, film)
                    if (isPlay) return
                    if (viewModel.updateEpisodeFlags(null) == null) return
                    viewModel.movieLive.postValue(episodes as MutableList<EpisodeBean>)
                }
            }
        }
    }

    /**
     * Compares each episode id, as a string, with each film's episodeId; film state 0 gives the
     * episode state 3, states 1 to 4 give state 4, and other states leave it unchanged. For
     * example, a film with episodeId "12" and state 2 sets episode 12 to state 4; if several films
     * match, the last one wins.
     */
    private fun markEpisodes(episodes: List<EpisodeBean>, films: List<FilmEntity>) {
        for (ep in episodes) {
            for (f in films) {
                if (ep.id.toString() == f.episodeId) {
                    when (f.state) {
                        0 -> ep.state = 3
                        1, 2, 3, 4 -> ep.state = 4
                    }
                }
            }
        }
    }

    /**
     * Uses the same state mapping as markEpisodes, matched on resolution; a null film changes
     * nothing, because its state is null and matches no branch.
     */
    private fun markVideos(ep: EpisodeBean, film: FilmEntity?) {
        val videos = ep.videos ?: return
        for (v in videos) {
            if (v.resolution == film?.resolution) {
                when (film?.state) {
                    0 -> v.state = 3
                    1, 2, 3, 4 -> v.state = 4
                }
            }
        }
    }

    /**
     * Uses the same state mapping as markEpisodes, matched on languageId; a null film or a null
     * tracks list leaves everything unchanged.
     */
    private fun markTracks(ep: EpisodeBean, film: FilmEntity?) {
        val tracks = ep.tracks ?: return
        for (tr in tracks) {
            if (tr.languageId == film?.languageId) {
                when (film?.state) {
                    0 -> tr.state = 3
                    1, 2, 3, 4 -> tr.state = 4
                }
            }
        }
    }
}
