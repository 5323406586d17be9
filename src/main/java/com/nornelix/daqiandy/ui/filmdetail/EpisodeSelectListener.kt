/*
 * Finds the list index of a clicked episode by comparing ids and passes that index to the player
 * listener's dispatchEpisodeSelect. Every matching position is dispatched, so duplicate ids cause
 * several calls and no match causes none.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.adapter.EpisodeSelectListener as OnEpisodeClickListener
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.MovieResult
import java.util.ArrayList

class EpisodeSelectListener(
    private val episodes: ArrayList<MovieResult.EpisodeBean>,
    private val listener: VideoContentPlayerListener
) : OnEpisodeClickListener {
    override fun onEpisodeSelected(target: MovieResult.EpisodeBean) {
        for (idx in episodes.indices) {
            if (episodes[idx].id == target.id) {
                AppHelper.logInfoTagged("resetWatchHistoryTime====click=next==11")
                listener.dispatchEpisodeSelect(idx)
            }
        }
    }
}
