/*
 * Receives bitmaps keyed by string and passes them, with the url, callback, bean and index, to
 * BitmapLoadRunnable on the activity's UI thread.
 */
package com.nornelix.daqiandy.ui.vip

import android.graphics.Bitmap
import com.nornelix.daqiandy.bean.ActivitiesBean

class ShareBitmapCallback(
    private val activity: PremiumPurchaseWebViewActivity,
    private val url: String,
    private val callback: () -> Unit,
    private val activitiesBean: ActivitiesBean,
    private val index: Int
) : (HashMap<String, Bitmap>) -> Unit {
    override fun invoke(bitmapMap: HashMap<String, Bitmap>) {
        // runOnUiThread runs at once if already on the UI thread, otherwise posts to it.
        activity.runOnUiThread(
            BitmapLoadRunnable(activity, bitmapMap, url,callback,activitiesBean,index)
        )
    }
}
