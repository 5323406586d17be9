/*
 * Routes a callback value by kind: 0 rebuilds the episode list from seasonBodyLiveData when the
 * value is true and clears it otherwise, 1 passes the value to onSeasonEpisodesLoaded, and any
 * other kind dismisses the owner.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.daqiandy.bean.SeasonEpisodeBodyBean

class FilmDetailActionHandler(
        val kind: Int,
        private val owner: SeasonEpisodeSelectFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) : Unit {
        when (kind) {
        0 -> {
            if (it == true) {
                owner.setupEpisodeList(owner.viewModel.seasonBodyLiveData.value)
            } else {
                owner.setupEpisodeList(null)
            }
        }
        // The cast throws ClassCastException if kind 1 receives anything other than a
        // SeasonEpisodeBodyBean.
        1 -> SeasonEpisodeSelectFragment.onSeasonEpisodesLoaded(owner, it as SeasonEpisodeBodyBean)
        else -> owner.dismiss()
        }
    }
}
