/*
 * Routes taps on download list rows to DownloadFragment's adapter and view model. In edit mode, a
 * tap on a row or its detail area flips that row's selection and reports the whole list to the
 * view model. Otherwise the tap opens details, runs the row action or opens the film ranking page.
 * Both handlers read the fragment's adapter and view model at click time and keep no state of
 * their own.
 */
package com.nornelix.daqiandy.ui.download

import android.view.View
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import navigation.NavHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

/**
 * [DownloadFragment] 的列表点击监听器。
 *
 * - `onItemChildClick`：处理行内子控件点击（选中框 `ll_select`、内容区 `llDetailInfo`、
 *   排行入口 `view_download_ranking1`）。
 * - `onItemClick`：行整体点击，编辑模式下切换选中，否则交给 ViewModel 处理。
 */
class DownloadItemListener(private val fragment: DownloadFragment) : ClickListener, ItemClickListener {

    /**
     * 处理行内子控件点击：
     *
     * - `ll_select`：切换当前行选中态。
     * - `llDetailInfo`：编辑模式下切换选中；否则打开详情。
     * - `view_download_ranking1`：打开电影排行页。
     *
     * @param outer adapter 实例。
     * @param child 被点击的子控件。
     * @param index 当前行下标。
     */
    override fun onItemChildClick(
        outer: RecyclerAdapter<*, *>,
        child: View,
        index:Int,
    ) {
        val adapter = fragment.adapter
        when (child.id) {

            R.id.ll_select -> {
                // Toggle first so that onItemSelectChanged receives the list with this row's new
                // selection already applied.
                adapter.toggleItemSelect(index)
                fragment.viewModel.onItemSelectChanged(index, adapter.data)
            }

            R.id.llDetailInfo -> {
                if (adapter.isEditMode) {
                    adapter.toggleItemSelect(index)
                    fragment.viewModel.onItemSelectChanged(index, adapter.data)
                } else {
                    EventTracker.logDownloadMainEvent(1)
                    val ctx = fragment.activity
                    // A fragment no longer attached to an activity has no context, so the detail
                    // click is dropped, while the analytics event above is still logged.
                    if (ctx != null) {
                        fragment.viewModel.onItemDetailClick(ctx, adapter.data, index)
                    }
                }
            }

            R.id.view_download_ranking1 -> { // 跳转电影排行。
                EventTracker.logDownloadMainEvent(7)
                NavHelper.openFilmRank(fragment.requireContext())
            }
        }
    }

    /**
     * 用户点击一行：
     *
     * 1. 占位行（uid == -10）：直接跳过，不响应；
     * 2. 编辑模式下：切换当前行的选中状态；
     * 3. 否则交给 ViewModel 处理该行。
     *
     * @param adapter 列表适配器。
     * @param view 被点击的控件。
     * @param i 当前点击的行下标。
     */
    override fun onItemClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        // This bounds check runs before the cast. An index at or past the list size skips the
        // placeholder test and falls through to the edit-mode or view model path.
        if (adapter.data.size > i) {
            val multipleDownloadItem = adapter.data[i] as MultipleDownloadItem
            val filmEntity = multipleDownloadItem.filmEntity
            if (filmEntity != null && filmEntity.uid == -10L) {
                return
            }
        }
        // This shadows the parameter: the fragment's own adapter, not the one passed in, decides
        // edit mode and is the one toggled.
        val adapter = fragment.adapter
        if (adapter.isEditMode) {
            adapter.toggleItemSelect(i)
            fragment.viewModel.onItemSelectChanged(i, adapter.data)
        } else {
            val context = fragment.activity
            if (context != null) {
                fragment.viewModel.onItemClick(i, context)
            }
        }
    }
}
