package app.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.widgets.player.DetailPlayer

/**
 * A tap on the player's flat episode list (kind 7): the tapped episode of [season] is played, as
 * the grouped list's node click does.
 */
class BitSource(
    val episodes: ArrayList<MovieResult.EpisodeBean>,
    val activity: VideoContentActivity,
    val season: MovieResult.SeasonBean?,
    val kind: Int
) : ItemClickListener {
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val detailPlayer = activity.getPlayer() as DetailPlayer
        detailPlayer.clickEpRecommend(position, episodes[position], false, season)
    }
}
