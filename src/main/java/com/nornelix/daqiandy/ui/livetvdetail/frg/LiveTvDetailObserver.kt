/*
 * Turns values from LiveTvDetailViewModel's LiveData into updates of the refresh layout and the
 * adapter, with an integer kind telling which LiveData the value came from. Each kind casts the
 * untyped value to the type its LiveData carries. A kind paired with the wrong LiveData therefore
 * fails with a ClassCastException.
 */
package com.nornelix.daqiandy.ui.livetvdetail.frg

import com.nornelix.daqiandy.bean.Channel

class LiveTvDetailObserver(
    private val kind: Int,
    private val fragment: LiveTvDetailFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val map = p1 as HashMap<String, Boolean>
                // Each load puts one key into its map, so a missing STATE_REFRESH means a
                // load-more result. A missing or false value finishes that action as failed.
                if (map.containsKey(LiveTvDetailViewModel.STATE_REFRESH)) {
                    if (map.get(LiveTvDetailViewModel.STATE_REFRESH) == true) {
                        fragment.binding.refreshLayout.finishRefresh(true)
                    } else {
                        fragment.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else {
                    if (map.get(LiveTvDetailViewModel.STATE_MORE) == true) {
                        fragment.binding.refreshLayout.finishLoadMore(true)
                    } else {
                        fragment.binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }
            1 -> {
                val noMoreData = p1 as Boolean
                if (noMoreData) {
                    fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    fragment.binding.refreshLayout.setNoMoreData(false)
                }
            }

            2 -> {
                val channels = p1 as List<Channel>
                fragment.liveTvAdapter.setList(channels)
            }
            else->{
                val channels = p1 as List<Channel>
                fragment.liveTvAdapter.addData(channels)
            }
        }

    }
}
