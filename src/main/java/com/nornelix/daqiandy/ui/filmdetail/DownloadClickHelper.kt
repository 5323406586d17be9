/*
 * Screens an episode download tap, then passes the episode, track, resolution and progress views
 * to the view model's startDownload. Episodes in state 2 or 4, fast repeat taps and episodes with
 * no resource for the track's language and resolution stop early, the last with a toast.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import app.util3.AppHelpers
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R

class DownloadClickHelper(
    private val activity: VideoContentActivity,
) {
    fun startDownload(
        videoBean: MovieResult.VideoBean,
        item: MovieResult.Track?,
        bean: MovieResult.EpisodeBean,
        layoutPb: FrameLayout?,
        ivState: ImageView?,
        ivDismiss: ImageView?,
    ) {
        // Episodes in state 2 or 4 and repeated fast clicks are ignored
        if (bean.state == 2 ||
            bean.state == 4 ||
            FastClickUtil.isFastClick()
        )
            return
        //是否包含配置
        val hasValid = bean.hasDownloadResource(item!!.languageId, videoBean.resolution)
        //判断是否有资源
        if (!hasValid) {
            AppHelpers.showToastDirect(R.string.download_no_resource, activity)
            return
        }
        // item and ivDismiss must be non-null, or the !! throws; a null premium flag is passed as
        // false.
        activity.viewModel.startDownload(
            activity,
            videoBean,
            bean,
            layoutPb,
            ivState,
            ivDismiss!!,
            item,
            videoBean.premiumProPermission ?: false
        )
    }
}
