/*
 * Static helpers callable from Java: createEmptyList returns a new mutable episode list on each
 * call, and validateEpisode and checkError do nothing with their argument.
 */
package com.nornelix.daqiandy.widgets.player

import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.bean.MovieResult

abstract class PlayerCallbacks {
    companion object {
        @JvmStatic
        fun validateEpisode(episodeBean: MovieResult.EpisodeBean) {
        }

        @JvmStatic
        fun createEmptyList(): ArrayList<MovieResult.EpisodeBean> = ArrayList()

        @JvmStatic
        fun checkError(error: ErrorPlayBean) {
        }
    }
}
