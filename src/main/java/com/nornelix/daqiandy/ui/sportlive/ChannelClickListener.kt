/*
 * Sends a tap on a channel list item to the live TV screen. With type 0 the tapped Channel comes
 * from the activity's newsAdapter. Any other type first logs player event 2 and reads the Channel
 * from popularAdapter. In both cases the id is converted to Long, and nothing opens when the id is
 * null.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.view.View
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.Channel
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import navigation.LiveTvNavigator
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class ChannelClickListener(private val activity: SportLiveTVActivity, private val type: Int) :
    ItemClickListener {

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // position indexes the adapter's data list directly, and the cast throws
                // ClassCastException if that item is not a Channel.
                val channel = activity.newsAdapter.data[position] as Channel
                channel.id?.let { LiveTvNavigator.start(it.toLong(), activity) }
            }

            else -> {
                EventTracker.logLivePlayerEvent(id = 2)
                val channel = activity.popularAdapter.data[position] as Channel
                channel.id?.let { LiveTvNavigator.start(it.toLong(), activity) }
            }
        }

    }

}
