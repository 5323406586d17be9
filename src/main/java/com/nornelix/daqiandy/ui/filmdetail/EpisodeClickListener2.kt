/*
 * Finds the selected episode's index in epList by matching id and passes the index and item to the
 * DetailPlayer's clickEpRecommend. Duplicate ids fire once per match, and no match does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.adapter.EpisodeSelectListener
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.widgets.player.DetailPlayer

class EpisodeClickListener2(
    private val activity: VideoContentActivity,
    private val epList: ArrayList<MovieResult.EpisodeBean>
) : EpisodeSelectListener {
    override fun onEpisodeSelected(item: MovieResult.EpisodeBean) {
        for (i in epList.indices) {
            val ep = epList[i]
            if (ep.id == item.id) {
                (activity.getPlayer() as DetailPlayer).clickEpRecommend(i, item)
            }
        }
    }
}
