/*
 * Routes item clicks from a download list adapter to the language-download fragment. The
 * actionType, fixed at construction, picks the handler: 0 goes to handleDownloadClick, 1 to
 * onResolutionClick, and anything else to onTrackClick.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import android.view.View
import android.widget.ImageView
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import app.util3.AppHelpers
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

/**
 * 下载列表的点击事件
 */
class DownloadItemClickListener(
    private val host: BottomFilmLanguageDownloadFragment,
    private val actionType: Int
) : ItemClickListener {

    override fun onItemClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // An unexpected actionType is not ignored; it falls through to onTrackClick.
        when (actionType) {
            0 -> host.handleDownloadClick(adapter, position)
            1 -> host.onResolutionClick(adapter, view, position)
            else -> host.onTrackClick(adapter, view, position)
        }
    }
}
