/*
 * Shows the channel selection popup in landscape only, posting it through the fragment's handler,
 * and listens for channel picks on the event bus. The observer from the previous call is removed
 * first if it can still be reached, so repeated calls keep a single observer.
 */
package com.nornelix.daqiandy.ui.livetv

import android.content.res.Configuration
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailObserver2
import com.nornelix.daqiandy.ui.homepage.TaskRunnable
import com.jeremyliao.liveeventbus.LiveEventBus
import app.listener.LiveTvChannelPopWindow
import java.lang.ref.WeakReference

private var channelSelectObserver: WeakReference<FilmDetailObserver2>? = null

/**
 * 播放器 选择线路弹窗
 */
suspend fun ShowChannelSelectTask(fragment: LiveTvFragment, bean:  List<Channel>) {
    // Returns without a popup when the activity is missing, finishing, destroyed or not in
    // landscape.
    if (fragment.activity == null || fragment.activity?.isFinishing == true || fragment.activity?.isDestroyed == true || fragment.activity?.resources?.configuration?.orientation != Configuration.ORIENTATION_LANDSCAPE) {
        return
    }

    val pop = LiveTvChannelPopWindow(fragment.requireActivity(),bean, fragment.viewModel.channelId, 0)
    fragment.handler.post(TaskRunnable(pop, fragment,1))

    channelSelectObserver?.get()?.let { LiveEventBus.get<Any?>("live_tv_select_channel").removeObserver(it) }
    val observer = FilmDetailObserver2(pop,fragment,3)
    channelSelectObserver = WeakReference(observer)
    LiveEventBus.get<Any?>("live_tv_select_channel").observe(fragment,
        observer
    )
}
