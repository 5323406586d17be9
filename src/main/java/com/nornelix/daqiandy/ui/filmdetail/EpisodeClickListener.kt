/*
 * Finds the selected episode in the list by id and hands its index, the episode and this season to
 * the activity's DetailPlayer through clickEpRecommend.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.adapter.EpisodeSelectListener
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.widgets.player.DetailPlayer

/** 电影子集点击事件 */
class EpisodeClickListener(
    val episodes: ArrayList<MovieResult.EpisodeBean>,
    val activity: VideoContentActivity,
    val season: MovieResult.SeasonBean?,
) : EpisodeSelectListener {

    override fun onEpisodeSelected(episode: MovieResult.EpisodeBean) {
        val size = episodes.size
        for (i in 0..<size) {
            val episode1: MovieResult.EpisodeBean = episodes[i]

            // Matching is by id, and the loop never breaks, so if two entries share an id,
            // clickEpRecommend runs once for each.
            if (episode1.id == episode.id) {
                val detailPlayer = activity.getPlayer() as DetailPlayer
                detailPlayer.clickEpRecommend(i, episode, false, this.season)
            }
        }
    }
}
