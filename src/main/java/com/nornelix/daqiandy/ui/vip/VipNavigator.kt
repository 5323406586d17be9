package com.nornelix.daqiandy.ui.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewActivity

/**
 * Opens web pages in the app: [openWebView] in WebViewActivity, [openInviteWebView] in the
 * invite page. Nothing opens without a context or a URL.
 */
object VipNavigator {

    /**
     * [url] with the page [title]; [type] is the page's enter type, [categoryId] or [id] the
     * category it belongs to. [from] names the caller for the record only.
     */
    @JvmStatic
    fun openWebView(
        context: Context?,
        url: String?,
        title: String? = null,
        type: Int = 1,
        categoryId: Long? = null,
        from: Int = 0,
        id: Long = 0L
    ) {
        if (context == null || url.isNullOrEmpty()) return
        val intent = Intent(context, WebViewActivity::class.java)
            .putExtra("url_key", url)
            .putExtra(WebViewActivity.KEY_TITLE, title)
            .putExtra(WebViewActivity.KEY_ENTER_TYPE, type)
            .putExtra(WebViewActivity.KEY_CATEGORY_ID, categoryId ?: id)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startWebViewActivity(context: Context?, url: String?) = openWebView(context, url)

    @JvmStatic
    fun openInviteWebView(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        val intent = Intent(context, InviteUserWebViewActivity::class.java).putExtra("url_key", url)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startInviteWebViewActivity(context: Context?, url: String?) = openInviteWebView(context, url)
}
