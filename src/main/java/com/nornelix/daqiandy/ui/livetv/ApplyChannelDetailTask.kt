/*
 * Makes a fetched channel detail the fragment's current channel and resets the view model's detail
 * and pending-channel state. It hides the player's line selector and refreshes the controls, then
 * gives every video one shared expiry time before starting playback.
 */
package com.nornelix.daqiandy.ui.livetv

import app.binding.FragmentLiveTvNewBinding
import com.nornelix.daqiandy.bean.LiveTvChannelDetailBean

suspend fun ApplyChannelDetailTask(fragment: LiveTvFragment, bean: LiveTvChannelDetailBean) {
    fragment.currentChannel = bean
    fragment.viewModel.detailLoaded = false
    fragment.viewModel.channelIdType = 0
    (fragment.binding as FragmentLiveTvNewBinding).player.cricketPlay = false
    fragment.viewModel.pendingChannelId = 0L
    (fragment.binding as FragmentLiveTvNewBinding).player.setLineVisible(false)

    fragment.updatePlayerControls()

    //m3u8过期时间设置成当前时间的25分钟后。
    val currentTimeMillis = System.currentTimeMillis() + 1500_000L
    //给到每个实体类。视为每个都一样
    bean.videos?.forEach { video -> video.expireTime = currentTimeMillis }
    // Runs last so playback sees the new expiry times.
    fragment.playWithResolution(bean)
}
