/*
 * Runs on every scroll of the list it is attached to. It reads the first fully visible position
 * from the given layout manager, looks up the matching item in liveAdapter's data, and hands the
 * new title to the tvType view through post.
 */
package com.nornelix.daqiandy.ui.sporttype

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.ui.homepage.TaskRunnable
import com.hugewaves.vidiwave.R

/**
 * 按第一个完整可见赛事的状态(0=未开始/1=进行中/其它=已结束)更新顶部的状态标题。
 */
class SportsScrollStatusListener(
    private val linearLayoutManager: LinearLayoutManager,
    private val fragment: SportTypeFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Gives -1 when no item is fully visible, which skips the update.
        val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        run {
            // Without liveAdapter the whole callback returns.
            val data = fragment.liveAdapter?.data ?: return
            if (position < 0) return@run

            // The layout manager's position is used directly as an index into liveAdapter's data.
            val item = data[position] as ScheduleBean
            val string = when (item.status) {
                0 -> {
                    fragment.getString(R.string.sport_top_upcoming)
                }
                1 -> {
                    fragment.getString(R.string.sport_top_live)
                }
                else -> {
                    fragment.getString(R.string.sport_top_finish)
                }
            }
            val currentText = fragment.topBinding?.tvType?.text?.trim()
            // Posting happens only when the trimmed current text differs, so scrolling within one
            // status group posts nothing.
            if (string != currentText.toString()) {
                fragment.topBinding?.tvType?.post(TaskRunnable(fragment, string, 12))
            }
        }
    }

}
