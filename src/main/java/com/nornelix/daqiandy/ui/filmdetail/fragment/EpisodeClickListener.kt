/*
 * Handles a tap on an episode row in SeasonEpisodeSelectFragment. It reads the tapped
 * SeasonEpisodeBean, checks whether the view model's selected season is the current one, and finds
 * the season id that the selection maps to. It then passes these, with the episode id and its vip
 * and first-look flags, to the fragment's selectListener. Kind 0 keeps seasonId at -1 when no
 * season matches or there is no season list. Other kinds fall back to the film's movieId when
 * there is no season list.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class EpisodeClickListener(
    val host: SeasonEpisodeSelectFragment,
    val kind: Int
) : ItemClickListener {
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as SeasonEpisodeBean
        when (kind) {
            0 -> {
                val isCurrentSeason = host.viewModel.currentSeason == host.viewModel.selectedIndex
                // 取最后一个与所选季号匹配的季的 movieId，没有则为 -1
                var seasonId = -1L
                host.viewModel.seasonList?.forEach { season ->
                    if (season.number?.toInt() == host.viewModel.selectedIndex) {
                        seasonId = season.movieId ?: -1L
                    }
                }
                // A null episode id ends the click without notifying the listener.
                val episodeId = data.id?.toLong() ?: return
                host.selectListener?.onEpisodeSelected(
                    isCurrentSeason, seasonId, episodeId, data.isVip, data.isFirstLook
                )
            }

            else -> {
                var isCurrentSeason = host.viewModel.currentSeason == host.viewModel.selectedIndex
                var seasonId = -1L
                host.viewModel.seasonList?.forEach { season ->
                    if (season.number?.toInt() == host.viewModel.selectedIndex) {
                        seasonId = season.movieId ?: -1L
                    }
                }

                // 没有季列表时使用影片 id，并视为当前季
                if (host.viewModel.seasonList == null) {
                    isCurrentSeason = true
                    // A null movieId gives 0 here, unlike the -1 used when seasons exist but none
                    // of them matches.
                    seasonId = host.viewModel.movieId ?: 0L
                }

                val episodeId = data.id?.toLong() ?: return
                host.selectListener?.onEpisodeSelected(
                    isCurrentSeason, seasonId, episodeId, data.isVip, data.isFirstLook
                )
            }
        }
    }
}
