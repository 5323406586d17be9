/*
 * Keeps a running vertical scroll total in fragment.lastIndex and fades the llTitle tag bar in or
 * out by comparing that total with the adapter's selectedPosition.
 */
package com.nornelix.daqiandy.ui.filter

import android.view.View
import android.view.animation.AlphaAnimation

import androidx.recyclerview.widget.RecyclerView

import app.binding.FragmentFilterBinding

import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager

/**
 * FilterFragment 内部辅助类——标签栏显隐控制器。
 *
 * 本类作为内容区 RecyclerView 的 OnScrollListener，负责：
 * - 累加内容区列表的垂直滚动距离（dy）
 * - 当滚动距离超过 FilterAdapter.selectedPosition 时，显示顶部 Tag 标签栏（llTitle）
 * - 否则若标签栏正在显示，则隐藏它
 *
 * @param layoutManager 用于获取当前列表总条目数（itemCount），防止空列表误触发
 */
class FilterScrollListener(
    @JvmField val fragment: FilterFragment,
    @JvmField val layoutManager: WrapContentLinearLayoutManager
) : RecyclerView.OnScrollListener() {

    /**
     * Only forwards to the base class.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    // 监控内容区垂直滚动，控制 Tag 标签栏（llTitle）的显隐
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // lastIndex is a running sum of dy, which is positive downwards and negative upwards, and
        // FilterTagListener resets it to 0 when it scrolls the list to the top. With
        // selectedPosition 600, a total of 900 shows the bar, and scrolling back to 500 hides it.
        fragment.lastIndex += dy
        val totalItemCount = layoutManager.itemCount
        (fragment.binding as FragmentFilterBinding).apply {
            val currentTagCount = tagLayout.getTags().size
            // Nothing changes while the list is empty or the tag bar holds two tags or fewer, so a
            // bar that is already visible stays as it is.
            if (totalItemCount > 0 && currentTagCount > 2) {
                // 滚动超过显示阈值时，显示 Tag 标签栏
                if (fragment.lastIndex > fragment.filterAdapter.selectedPosition) {
                    // The visibility check stops the fade-in from restarting on every scroll event
                    // while the bar is shown.
                    if (llTitle.visibility != View.VISIBLE) {
                        llTitle.visibility = View.VISIBLE
                        AlphaAnimation(0f, 1f).apply {
                            duration = 400L
                            llTitle.startAnimation(this)
                        }
                    }
                    llTitle.isEnabled = true
                    // 未超过阈值但标签栏仍显示时，隐藏标签栏
                } else if (llTitle.visibility == View.VISIBLE) {
                    // The bar is disabled before it fades out, and it is set GONE right after the
                    // animation starts.
                    llTitle.isEnabled = false
                    AlphaAnimation(1f, 0f).apply {
                        duration = 400L
                        llTitle.startAnimation(this)
                    }
                    llTitle.visibility = View.GONE
                }
            }
        }
    }
}
