/*
 * Runs CommonUtils.animateFlyToView with the container, avatar and download icon, then posts 0 on
 * the download_view_state LiveEventBus2 channel once that call returns.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import app.support2.LiveEventBus2
import com.nornelix.daqiandy.utils.CommonUtils

class DownloadViewStateTask(
    private val context: VideoContentActivity,
    private val containerLayout: FrameLayout,
    private val avatar: ImageView,
    private val imgDownload: ImageView
) {
    suspend fun run() {
        CommonUtils.animateFlyToView(context, containerLayout, avatar, imgDownload)
        LiveEventBus2.get("download_view_state").postValue(0)
    }
}
