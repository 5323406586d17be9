/*
 * Exposes methods to the page in VideoExpressActivity: opening a video screen, opening a link in a
 * new VideoExpressActivity, and keeping share data on the activity.
 */
package com.nornelix.daqiandy.ui.web

import android.content.Intent
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.VideoExpressShareBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.utils.CommonUtils

class VideoExpressJsBridge(
    val activity: VideoExpressActivity,
    val context: VideoExpressActivity,
) {
    @JavascriptInterface
    fun openVideo(film: Long) {
        // true and inputType "800" are fixed for every video opened from this page.
        VideoContentLauncher.startVideoActivity(
            context,
            film,
            true,
            inputType = "800"
        )
    }

    @JavascriptInterface
    fun isAndroidApp() {
        // 什么都不干
    }

    @JavascriptInterface
    fun openWebView(bean: String) {
        // Gson leaves fields missing from the JSON as null. A missing title falls back to the
        // current page's title.
        val shareBean = Gson().fromJson(bean, VideoExpressShareBean::class.java)
        val title = shareBean.title ?: activity.webTitle

        // Nothing opens when the JSON has no url.
        shareBean.url?.let { url ->
            val newIntent = Intent(context, VideoExpressActivity::class.java).apply {
                putExtra("url_id", null as String?)
                putExtra("web_title", title)
                putExtra("web_view_type", 1)
                // Common parameters are appended to the link before it is passed on.
                putExtra("web_view_url", CommonUtils.appendCommonParams(url))
            }
            context.startActivity(newIntent)
        }
    }

    @JavascriptInterface
    fun setShare(content: String) {
        // Replaced on every call, so the page's most recent share data is kept.
        activity.shareBean = Gson().fromJson(content, VideoExpressShareBean::class.java)
    }
}
