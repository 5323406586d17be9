/*
 * Handles pull-to-refresh, row taps and child-view taps for the subscription screen, always
 * through the activity's view model. A refresh repeats the activity's initial load. A child tap
 * opens the live match screen when the row allows it. A row tap toggles the subscription
 * optimistically: it flips the row, redraws it, sends the request, then broadcasts the change on
 * success or flips the row back on failure.
 */
package com.nornelix.daqiandy.ui.subscribe

import app.analytics.EventTracker
import app.analytics.MatchStatusEvent
import android.view.View
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.SubscribeBean
import com.nornelix.daqiandy.requestBody.SportSubscribeBody
import com.jeremyliao.liveeventbus.LiveEventBus
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as ActivityCallback
import app.util.AppUtils

class SubscribeItemListener(private val activity: SubscribeActivity) : ClickListener,
    ActivityCallback, ItemClickListener {

    /**
     * These are the same steps as the initial load in SubscribeActivity.initData. The final
     * refreshDone post lets the activity stop this layout's animation.
     */
    override fun onRefresh(layout: ContentLayoutHolder) {
        with(activity) {
            viewModel.launch({
                val result = viewModel.lazyDelegate.value.fetchSubscribeList()
                if (result is Success) {
                    val subscribeList = result.data
                    viewModel.subscribeList.clear()
                    subscribeList?.let {
                        viewModel.subscribeList = it as MutableList<SubscribeBean>
                    }
                    viewModel.subscribeLiveData.postValue(viewModel.subscribeList)
                } else if (result is ErrorResult) {
                    viewModel.toastStr.postValue(result.exception.msg)
                }
            }, {
                viewModel.toastStr.postValue(it.msg)
            }, {
                viewModel.refreshDone.postValue(true)
            })
        }
    }

    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        with(activity) {
            // A stale position is ignored: with 3 items, position 3 returns at once.
            if (viewModel.subscribeList.size <= position) {
                return
            }
            val data = viewModel.subscribeList[position]
            // The live screen opens only for status 1. Both ids are checked for null here before
            // the !! below.
            if (data.status == 1 && data.matchId != null && data.matchType != null) {
                AppUtils.startSportLiveActivity(
                    this,
                    data.matchType!!,
                    data.matchId!!,
                )
            }
            // The event is logged for every in-range tap, whether or not the live screen opened.
            EventTracker.logSportEvent(1)
        }
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        with(activity) {
            val data = viewModel.subscribeList[position]
            // The new state is the inverse of subscribedState, the subscribed field written below.
            val subscribe = !data.subscribedState
            val matchId = data.matchId
            // A row with a null matchId does nothing: no state change and no request.
            matchId?.let {
                // Update the item optimistically, revert it if the request fails
                viewModel.subscribeList[position].subscribed = subscribe
                viewModel.itemUpdate.postValue(position)
                // 1 means subscribe and 0 means unsubscribe. For example, subscribedState true
                // gives subscribe false and a body state of 0.
                val sportSubscribeBody = SportSubscribeBody(it, if (subscribe) 1 else 0)
                viewModel.launch({
                    val result = viewModel.lazyDelegate.value.subscribe(sportSubscribeBody)
                    if (result is Success) {
                        // Other observers of "sport_subscribe" receive the matchId and new state,
                        // but only after the server call succeeds.
                        LiveEventBus.get<Any>("sport_subscribe")
                            .post(MatchStatusEvent(it, if (subscribe) 1 else 0))
                    } else if (result is ErrorResult) {
                        viewModel.toastStr.postValue(result.exception.msg)
                        // The rollback flips the current subscribed value and treats null as
                        // false. A row set to true becomes false and is then redrawn.
                        viewModel.subscribeList[position].subscribed =
                            !(viewModel.subscribeList[position].subscribed ?: false)
                        viewModel.itemUpdate.postValue(position)
                    }
                }, {
                    viewModel.toastStr.postValue(it.msg)
                    // A thrown failure rolls back the same way as an error result.
                    viewModel.subscribeList[position].subscribed =
                        !(viewModel.subscribeList[position].subscribed ?: false)
                    viewModel.itemUpdate.postValue(position)
                }, {})
            }
        }
    }
}
