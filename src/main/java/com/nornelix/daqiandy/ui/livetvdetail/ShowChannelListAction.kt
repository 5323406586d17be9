/*
 * Wraps an activity and a channel list so that invoking it calls showChannelList with that list.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import com.nornelix.daqiandy.bean.Channel

class ShowChannelListAction(private val activity: LiveTvVideoDetailActivity, private val list: List<Channel>) : Function0<Unit> {
    override fun invoke() {
        activity.showChannelList(list)
    }
}
