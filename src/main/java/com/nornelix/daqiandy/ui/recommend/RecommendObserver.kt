/*
 * One observer class serves several live data streams: the type given at construction decides how
 * the untyped value is cast and applied to the fragment's adapter or refresh layout. Type 0
 * replaces one item from commendList, 1 and 5 replace the whole list, 2 appends, 3 and 4 close the
 * refresh or load-more state, and 6 and any other type request the list again. The casts are
 * unchecked, so a value of the wrong type throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.recommend

import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import app.binding.RecommendFragmentBinding
import app.logging2.AppHelper
import runnables.FragmentRunnable

class RecommendObserver(
    private val fragment: RecommendFragment,
    private val type: Int,
) : (Any?) -> Unit {

    // The meaning of the observed value depends on which live data this observer is bound to
    override fun invoke(t: Any?) {
        when (type) {
            0 -> {
                val position = t as Int
                val size = fragment.viewModel.commendList.size
                AppHelper.logInfoTagged("addAdsList===position===$position viewModel.commendList==$size")
                val adapter = fragment.recommendAdapter
                val item = fragment.viewModel.commendList[position]
                // Only positions the adapter already holds are replaced; with a header the adapter
                // position is shifted by one, so position 3 notifies 4.
                if (position < adapter.data.size) {
                    adapter.data[position] = item
                    adapter.notifyItemChanged((if (adapter.hasHeaderLayout()) 1 else 0) + position)
                }
            }
            1 -> {
                fragment.recommendAdapter.setList(t as MutableList<Any>?)
                // Autoplay is posted only after the first scroll has set initialized and while
                // autoPlayEnabled is on, which refresh sets and load more clears; posting defers
                // it until the current main-thread work ends.
                if (fragment.initialized && fragment.viewModel.autoPlayEnabled) {
                    (fragment.binding as RecommendFragmentBinding).recyclerView.post(
                        FragmentRunnable(
                            fragment, 0, 5
                        )
                    )
                }
            }
            2 -> fragment.recommendAdapter.addData(t as MutableList<Any>)
            3 -> {
                val map = t as HashMap<String, *>
                // The presence of the STATE_REFRESH key, not its value, picks refresh over load
                // more; the value counts as success only when the returned flag equals true, so
                // null fails.
                if (map.containsKey("STATE_REFRESH")) {
                    if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                            "STATE_REFRESH===", map["STATE_REFRESH"], map, "STATE_REFRESH"
                        ) == true
                    ) {
                        (fragment.binding as RecommendFragmentBinding).refreshLayout.finishRefresh(true)
                    } else {
                        (fragment.binding as RecommendFragmentBinding).refreshLayout.finishRefresh(
                            0, false, null
                        )
                    }
                } else if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                        "STATE_MORE===", map["STATE_MORE"], map, "STATE_MORE"
                    ) == true
                ) {
                    (fragment.binding as RecommendFragmentBinding).refreshLayout.finishLoadMore(true)
                } else {
                    (fragment.binding as RecommendFragmentBinding).refreshLayout.finishLoadMore(false)
                }
            }
            // True shows the no-more-data state; false lets loading more run again.
            4 -> if (t as Boolean) {
                (fragment.binding as RecommendFragmentBinding).refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                (fragment.binding as RecommendFragmentBinding).refreshLayout.setNoMoreData(false)
            }
            5 -> fragment.recommendAdapter.setList(
                fragment.viewModel.commendList
            )
            6 -> {
                val viewModel = fragment.viewModel
                val requireContext = fragment.requireContext()
                viewModel.requestCommendList(requireContext)
            }
            else -> {
                val viewModel2 = fragment.viewModel
                val requireContext2 = fragment.requireContext()
                viewModel2.requestCommendList(requireContext2)
            }
        }
    }
}
