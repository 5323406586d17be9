/*
 * Handles LiveData payloads for the live TV fragment, with the constructor's kind choosing the
 * cast and the handling: 0 for parental-control events, 1 for position clicks, and any other value
 * for cricket play events. Parental-control events either show the forbidden notice, show the
 * mask, or switch the view model's channel. Cricket events clear blocking overlays, record the
 * pending channel, and then load it according to its type. All state is read from and written to
 * the owner fragment and its view model, and a payload of the wrong type fails at the cast.
 */
package com.nornelix.daqiandy.ui.livetv

import android.view.View
import androidx.lifecycle.Observer

import analytics.CricketPlayEvent
import app.analytics.ParentalControlEvent
import app.analytics.PositionClickEvent
import com.nornelix.base.bean.User
import app.logging2.AppHelper

class LiveTvObserver(
    private val owner: LiveTvFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(payload: Any?) {
        when (kind) {
            0 -> {
                val event = payload as ParentalControlEvent
                val lock = event.getParentalControl()
                val activity = owner
                activity.privacyLocked = lock

                // Playback is hidden and paused only when the user's lock status is 2 and this
                // event marks the channel as locked. The early return skips any channel switch.
                if (User.getUserPrivacyLockStatus() == 2 &&
                    activity.privacyLocked == true
                ) {
                    activity.binding.forbiddenText.visibility = View.VISIBLE
                    activity.binding.playerContainer.visibility = View.INVISIBLE
                    activity.onPause()
                    return
                } else if (activity.viewModel.lastChannelId == event.getId()) {
                    activity.setMaskVisible(true)
                    return
                } else if (event.getId() == activity.viewModel.channelId && !activity.viewModel.showAds) {
                    return
                } else {
                    activity.setMaskVisible(false)
                    activity.binding.premiumLayout.visibility = View.GONE
                    activity.viewModel.cancelAdTimer()
                    activity.binding.forbiddenText.visibility = View.GONE
                    activity.binding.playerContainer.visibility = View.VISIBLE
                }

                if (activity.viewModel.channelId == event.getId() && !activity.viewModel.showAds) {
                    return
                }

                activity.viewModel.channelId = event.getId()
                // The first event only reveals the start-player control. Later events clear
                // showAds and load channel info, which needs an attached host activity.
                if (activity.viewModel.isFirstLoad) {
                    activity.viewModel.isFirstLoad = false
                    activity.binding.player.setStartPlayerVisible(true)
                } else {
                    activity.viewModel.showAds = false
                    activity.binding.player.setStartPlayerVisible(false)
                    activity.activity?.let {
                        activity.viewModel.loadChannelInfo(activity.viewModel.channelId, it)
                    }
                }
            }

            1 -> {
                val state = payload as PositionClickEvent
                // Position clicks only hide the search results, whatever the event holds.
                owner.hideSearchResults()
            }

            else -> {
                val command = payload as CricketPlayEvent
                val activity = owner
                // A play request for the channel already pending is logged and dropped, so a
                // duplicate event does not restart loading.
                if (activity.viewModel.pendingChannelId == command.id) {
                    AppHelper.logInfoTagged("LIVE_TV_CRICKET_PLAY===1111")
                    return
                }

                if (activity.binding.forbiddenText.getVisibility() == View.VISIBLE) {
                    activity.binding.forbiddenText.visibility = View.GONE
                    activity.binding.playerContainer.visibility = View.VISIBLE
                }

                if (activity.binding.premiumLayout.getVisibility() == View.VISIBLE) {
                    activity.binding.premiumLayout.visibility = View.GONE
                }

                // Storing the url and id before loading lets the duplicate check above catch the
                // next identical event.
                activity.viewModel.run {
                    currentUrl = command.url
                    pendingChannelId = command.id
                }

                activity.run {
                    // Resetting the selection and error count makes the new stream start from its
                    // first line with no errors counted.
                    selectedIndex = 0
                    errorCount = 0


                    // Type 0 loads channel detail on tab 2, and type 1 plays the channel directly
                    // on tab 1. Any other type keeps only the state changes above.
                    when (command.type) {
                        0 -> {
                            activity.viewModel.currentTab = 2

                            AppHelper.logInfoTagged("LiveTvSportEvent====111===")
                            activity.viewModel.loadChannelDetail(command.id)
                        }

                        1 -> {
                            activity.viewModel.currentTab = 1
                            activity.viewModel.playChannel(command.id)
                        }

                        else -> {

                        }
                    }
                }

            }
        }
    }
}
