/*
 * Unstarted: nothing in the app constructs or calls LiveTvObserver2, and it reads LiveTvFragment2.channelLeftAdapter, channelRightAdapter and changeChannel, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import app.analytics.ChannelEvent
import app.analytics.ParentalControlEvent
import app.analytics.SearchResultEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.LiveTvItemBinding2
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.ui.livetv.LiveTvHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import logging.LogUtil as LogHelper
import logging.LogUtil as Logger

/**
 * Observer for LiveTvFragment2 whose type decides how the posted value is read: 0 as a Boolean
 * that triggers a channel reload, 1 as a SearchResultEvent, and any other value as a ChannelEvent;
 * each cast throws if a non-null value has another type.
 */
class LiveTvObserver2(
    val fragment: LiveTvFragment2,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(pair: Any?) {
        when (type) {
            0 -> {
                pair as Boolean?
                fragment.lifecycleScope.launchWhenResumed {
                    fragment.activity?.let {
                        fragment.channelRightAdapter.setSelectedPosition(-1)
                        fragment.viewModel.reload(it)
                    }
                }
            }

            1 -> {
                val data = pair as SearchResultEvent?
                val search = data?.data
                // Scans every category without breaking, so if two share the search's categoryId
                // the last one wins for both leftPosition and selectedCategory; with a null event
                // the target id is null and only a category whose id is null could match.
                val lists = fragment.channelLeftAdapter.data
                var leftPosition = -1
                for (i in lists.indices) {
                    if ((lists[i] as LiveTvCategory).id == search?.categoryId) {
                        leftPosition = i
                        fragment.selectedCategory = lists[i] as LiveTvCategory
                    }
                }
                LogHelper.logWithSuffix(leftPosition, "livetv===search====111===leftPosition===")
                if (leftPosition != -1) {
                    // This cast throws unless the fragment's binding is a LiveTvItemBinding2.
                    val binding = fragment.binding as LiveTvItemBinding2
                    // Highlights and scrolls to the category, then fills the right list with its
                    // channels before a channel is picked from it.
                    fragment.channelLeftAdapter.setSelectedPosition(leftPosition)
                    binding.channelLeftList.scrollToPosition(leftPosition)
                    val channelList = (lists[leftPosition] as LiveTvCategory).channels
                    var rightPosition = -1
                    val channelListSize = channelList?.size ?: 0
                    // Same last-match rule for channels: e.g. ids [7, 9, 7] with search id 7 give
                    // rightPosition 2.
                    for (i in 0 until channelListSize) {
                        if (channelList?.get(i)?.id == search?.id) {
                            rightPosition = i
                        }
                    }
                    Logger.log("livetv===search====222===rightPosition===$rightPosition")
                    fragment.channelRightAdapter.setList(channelList)
                    if (rightPosition != -1) {
                        // A protected category only turns the lock on and leaves no channel
                        // selected; otherwise the lock is cleared before the channel is selected
                        // and played.
                        if (fragment.selectedCategory?.parentalControl == true) {
                            fragment.updateParentalLock(true)
                        } else {
                            fragment.updateParentalLock(false)
                            fragment.channelRightAdapter.setSelectedPosition(rightPosition)

                            // Play happens only when the category has an id and a non-empty
                            // channel list and the found channel has an id, since all three are
                            // forced non-null below.
                            if (fragment.selectedCategory?.id != null && fragment.selectedCategory?.channels != null
                                && !fragment.selectedCategory?.channels.isNullOrEmpty()) {
                                Logger.log("livetv===search====3333")
                                fragment.channelRightAdapter.setSelectedPosition(rightPosition)
                                if (fragment.selectedCategory?.id != null && (fragment.channelRightAdapter.data[rightPosition] as Channel).id != null) {
                                    Logger.log("livetv===search====444")
                                    // Switches the playing channel through LiveTvHelper, then
                                    // posts a ParentalControlEvent for the same channel on the
                                    // live_tv_select_channel_play bus key.
                                    LiveTvHelper.getInstance().changeChannel(
                                        fragment.sourceId,
                                        fragment.selectedCategory!!.id!!,
                                        (fragment.channelRightAdapter.data[rightPosition] as Channel).id!!
                                    )

                                    // The category flag here is false or null, since true took the
                                    // lock branch; when it is null, protect falls back to the
                                    // channel's own parentalControl.
                                    LiveEventBus.get<ParentalControlEvent>("live_tv_select_channel_play").post(
                                        ParentalControlEvent(
                                            id = (fragment.channelRightAdapter.data[rightPosition] as Channel).id!!,
                                            protect = fragment.selectedCategory?.parentalControl
                                                ?: (fragment.channelRightAdapter.data[rightPosition] as Channel).parentalControl
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Same category and channel lookup as the search branch, keyed by the
                // ChannelEvent's data, but it stops after selecting: no channel change and no bus
                // post.
                pair as ChannelEvent?
                val channel = pair?.data
                val lists = fragment.channelLeftAdapter.data
                var leftPosition = -1
                for (i in lists.indices) {
                    if ((lists[i] as LiveTvCategory).id == channel?.categoryId) {
                        leftPosition = i
                        fragment.selectedCategory = lists[i] as LiveTvCategory
                    }
                }
                LogHelper.logWithSuffix(leftPosition, "livetv===full====111===leftPosition===")
                if (leftPosition != -1) {
                    val binding = fragment.binding as LiveTvItemBinding2
                    fragment.channelLeftAdapter.setSelectedPosition(leftPosition)
                    binding.channelLeftList.scrollToPosition(leftPosition)
                    val channelList = (lists[leftPosition] as LiveTvCategory).channels
                    var rightPosition = -1
                    val channelListSize = channelList?.size ?: 0
                    for (i in 0 until channelListSize) {
                        if (channelList?.get(i)?.id == channel?.id) {
                            rightPosition = i
                        }
                    }
                    Logger.log("livetv===full====222===rightPosition===$rightPosition")
                    // With rightPosition -1 the category's channels still replace the right list,
                    // but nothing is selected and the lock is left as it was.
                    fragment.channelRightAdapter.setList(channelList)
                    if (rightPosition != -1) {
                        if (fragment.selectedCategory?.parentalControl == true) {
                            fragment.updateParentalLock(true)
                        } else {
                            fragment.updateParentalLock(false)
                            fragment.channelRightAdapter.setSelectedPosition(rightPosition)
                        }
                    }
                }
            }
        }
    }
}
