/*
 * Runs CommonUtils.animateFlyToView over the container, avatar and download icon, then posts 0 on
 * the "download_view_state" bus channel for any observers.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.utils.CommonUtils
import app.support2.LiveEventBus2

suspend fun downloadViewStateCoroutine(context: VideoContentActivity, containerLayout: FrameLayout, avatar: ImageView,imgDownload: ImageView,){
    CommonUtils.animateFlyToView(context,containerLayout,avatar,imgDownload)
    LiveEventBus2.get("download_view_state").postValue(0)
}
