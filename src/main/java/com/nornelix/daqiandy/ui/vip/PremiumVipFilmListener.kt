/*
 * Handles four kinds of callback for PremiumVipFilmActivity: activity results, pull-to-refresh,
 * load-more and list item clicks. Paging lives in the activity's view model: refresh sets
 * pageNumber to 1 and load-more increments it, and both then call loadVipData, which reads that
 * page number. A successful purchase result triggers a login-state refresh. A click opens either
 * the short-video player or the video content screen.
 */
package com.nornelix.daqiandy.ui.vip

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import navigation.NavHelper
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import app.analytics.EventTracker
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreCallback
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder

class PremiumVipFilmListener(private val activity: PremiumVipFilmActivity) : ActivityResultCallback<ActivityResult>, ItemClickListener,
    ActivityCallback, LoadMoreCallback {
    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK is handled. A missing intent or missing extra becomes "", which matches
        // neither branch; the failed branch does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            // 在这里处理返回的数据
            val data = result.data
            val purchaseType = data?.getStringExtra("purchase_type") ?: ""
            AppHelper.logInfoTagged("VipWebViewActivity===$purchaseType")
            when (purchaseType) {
                "purchase_type_failed" -> {

                }
                "purchase_type_success" -> {
                    activity.refreshLoginState()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        activity.viewModel.pageNumber = 1
        activity.viewModel.loadVipData()
    }

    override fun onLoadMore(refreshLayout: ContentLayoutHolder) {
        activity.viewModel.pageNumber++
        activity.viewModel.loadVipData()
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        // The adapter must be non-null, and the item at position must be a FilmLanguageItem, or
        // this line throws.
        val data = activity.adapter!!.data[position] as FilmLanguageItem
        EventTracker.logHomePremiumEvent(4, data?.title)
        // Only movieType 4 opens the short-video player; any other value, including null, opens
        // the video content screen with inputType "308".
        if (data.movieType != null && data.movieType == 4) {
            NavHelper
                .openShortVideo(activity, data.id)
        } else {
            VideoContentLauncher.startVideoActivity(activity, data.id, inputType = "308")
        }
    }
}
