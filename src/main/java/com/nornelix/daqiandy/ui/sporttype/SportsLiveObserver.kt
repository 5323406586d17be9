/*
 * Applies view model updates to the fragment's views, choosing the action by observerId. Each
 * branch casts the incoming value to the type it expects, so a value of another type makes the
 * cast throw. The binding, the adapters and the view model are read from the fragment on each
 * call.
 */
package com.nornelix.daqiandy.ui.sporttype

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.bean.GroupItemLoadMore

/**
 * SportTypeFragment 中各个 LiveData 的观察回调，通过 [observerId] 分发:
 *
 * ```
 * observerId=0 → it: HashMap<*,*>      刷新状态 STATE_REFRESH / STATE_MORE
 * observerId=1 → it: Boolean           refreshLayout.finishLoadMoreWithNoMoreData() / setNoMoreData(false)
 * observerId=2 → it: List<*>?          新列表 → sportsAdapter.setList()
 * observerId=3 → it: List<*>           下一页 → sportsAdapter.addData()
 * observerId=4 → 登录成功              → 重新请求
 * observerId=5 → it: Int? (订阅位置)   → liveAdapter.notifyItemChanged(pos,"payloads")
 * observerId=6 → it: GroupItemLoadMore → sportsAdapter.updateGroupState()
 * 其它         → it: Int               scrollToPosition(index) 滚动到指定位置
 * ```
 */
class SportsLiveObserver(
    private val fragment: SportTypeFragment,
    private val observerId: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (observerId) {
            0 -> {
                val map = value as HashMap<String, Boolean?>
                // The presence of STATE_REFRESH, not its value, marks a refresh result; otherwise
                // the map is read as a load-more result. Only a flag equal to true counts as
                // success, so false or null finishes as failed.
                if (map.containsKey("STATE_REFRESH")) {
                    if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", map["STATE_REFRESH"], map, "STATE_REFRESH") == true) {
                        fragment.binding.refreshLayout.finishRefresh(true)
                    } else {
                        // Finishes the refresh as failed with no delay.
                        fragment.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else if (SharedHelpers.logAndGetFlag("STATE_MORE===", map["STATE_MORE"], map, "STATE_MORE") == true) {
                    fragment.binding.refreshLayout.finishLoadMore(true)
                } else {
                    fragment.binding.refreshLayout.finishLoadMore(false)
                }
            }

            1 -> {
                // True means no more pages and shows the end footer; false clears that state so
                // load-more can run again.
                val refresh = value as Boolean
                if (refresh) {
                    fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    fragment.binding.refreshLayout.setNoMoreData(false)
                }
            }

            2 -> {
                // A null list is passed to setList as is.
                val items = value as List<*>?
                fragment.sportsAdapter.setList(items as List<Any>?)
            }

            3 -> {
                val items = value as List<*>
                fragment.sportsAdapter.addData(items as List<Any>)
            }

            4 -> {
                // Requests the data again after a login succeeds. Errors go through
                // ScheduleErrorBlock.
                val viewModel = fragment.viewModel
                viewModel.launch(
                    { LoadScheduleBlock(viewModel)() },
                    { ScheduleErrorBlock(viewModel)(it) },
                    {}
                )
            }

            5 -> {
                // The adapter is refilled from scheduleList before the item change, so the partial
                // rebind sees the new subscription state; a null position makes the !! throw.
                val position = value as Int?
                fragment.liveAdapter?.setList(fragment.viewModel.scheduleList)
                fragment.liveAdapter?.notifyItemChanged(position!!, "payloads")
            }

            6 -> {
                val item = value as GroupItemLoadMore
                fragment.sportsAdapter.updateGroupState(item)
            }

            else -> {
                // Zero and negative indices are ignored, and the header list scrolls only when
                // topBinding is set.
                val value1 = value as Int
                if (value1 > 0) {
                    fragment.topBinding?.rlvHistory?.scrollToPosition(value1)
                }
            }
        }
    }
}
