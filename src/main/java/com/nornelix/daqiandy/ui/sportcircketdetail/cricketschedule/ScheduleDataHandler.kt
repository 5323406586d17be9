/*
 * Applies values from the schedule data stream to the fragment, and the action fixed at
 * construction decides how each value is read. Action 0 takes a Boolean and ends the
 * pull-to-refresh as successful. Every other action takes a match list.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import app.binding.FragmentCricketScheduleBinding
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.ui.homepage.TaskRunnable

private class ScheduleDataHandler(
    private val fragment: CricketScheduleFragment,
    private val action: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (action) {
            0 -> {
                val isEmpty = value as Boolean
                (fragment.binding as FragmentCricketScheduleBinding).refreshLayout.finishRefresh(true)

            }

            else -> { // 列表数据
                val list = value as List<CricketHotMatchBean>
                // The first list replaces the adapter data and sets loaded; later lists are
                // appended.
                if (!fragment.loaded) {
                    fragment.mCricketScheduleAdapter.setList(list)
                    // -1 means no item has stage 1; the index == -1 check keeps the first hit, so
                    // stages [2, 1, 1] give index 1.
                    var index = -1
                    list.forEachIndexed { i, item ->
                        if (item?.stage == 1 && index == -1) index = i
                    }
                    // 找到 stage 为 1 的项时，延迟 50ms 执行
                    if (index != -1) {
                        (fragment.binding as FragmentCricketScheduleBinding).recycler.postDelayed(
                            TaskRunnable(fragment,index,10), 50)
                    }
                    fragment.loaded = true
                }else{
                    fragment.mCricketScheduleAdapter.addData(list)
                }
            }
        }
    }
}
