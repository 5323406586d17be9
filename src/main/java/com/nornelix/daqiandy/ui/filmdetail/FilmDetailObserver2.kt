package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.Observer
import app.analytics.ChannelEvent
import app.listener.LiveTvChannelPopWindow
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import kotlin.jvm.internal.Ref
import navigation.LiveTvNavigator

/**
 * An event-bus observer with two captured values; [kind] says which screen it serves:
 * 3 the live TV tab's channel picker (the picked channel plays there), 7 the sport live screen's
 * channel picker (the picked channel's page opens), 6 the recommend feed's parental-controls
 * change (the first, sticky event is only marked in [first]; a later one refreshes the feed).
 */
class FilmDetailObserver2(private val first: Any?, private val second: Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                val fragment = second as LiveTvFragment
                (first as LiveTvChannelPopWindow).dismiss()
                val id = (value as ChannelEvent).data?.id ?: return
                if (id == fragment.viewModel.channelId) return
                fragment.viewModel.channelId = id
                fragment.viewModel.loadChannelInfo(id, fragment.activity)
            }
            7 -> {
                (first as LiveTvChannelPopWindow).dismiss()
                (value as ChannelEvent).data?.id?.let { LiveTvNavigator.start(it, second as SportLiveTVActivity) }
            }
            else -> {
                val seen = first as Ref.ObjectRef<Any?>
                if (seen.element == null) {
                    seen.element = value
                    return
                }
                (second as RecommendFragment).binding.refreshLayout.autoRefresh()
            }
        }
    }
}
