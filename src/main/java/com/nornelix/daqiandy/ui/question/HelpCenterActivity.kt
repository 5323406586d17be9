/*
 * Shows a page in a WebView under a title bar, taking the title and URL from intent extras first
 * and from the data URI's query parameters as a fallback. Settings, the two clients and the
 * JavaScript bridge are installed before the load, which happens only when the current server's
 * isOwnPage accepts the URL, and back presses walk the page history before closing.
 */
package com.nornelix.daqiandy.ui.question

import android.text.TextUtils
import android.webkit.WebSettings
import app.adapter.ClickHandler
import app.binding.ActivityWebViewBinding
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseActivity
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.game.LoadUrlWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient

class HelpCenterActivity : BaseActivity<ActivityWebViewBinding>() {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    var webTitle:String? = null

    override fun isShowStatusBar(): Boolean {
        return true
    }

    override fun initData() {
        applyStatusBarPadding(binding.rootView)

        installSafeClick(ClickHandler(this, 21), binding.ivBack)

        // A missing or empty "web_title" extra falls back to the data URI's "title" parameter; a
        // failure there is printed and leaves the title unchanged.
        webTitle = intent.getStringExtra("web_title")
        var url = intent.getStringExtra("url_key")
        if (TextUtils.isEmpty(webTitle)) {
            try {
                webTitle = intent.data?.getQueryParameter("title")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(webTitle)) {
            binding.tvWebTitle.text = webTitle
        }

        binding.wvWebView.settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            pluginState = WebSettings.PluginState.ON
            allowFileAccess = false
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            // The second cacheMode assignment, LOAD_DEFAULT, is the one left in force.
            cacheMode = WebSettings.LOAD_DEFAULT
            val client = LoadUrlWebViewClient(1)
            binding.wvWebView.webChromeClient = SwitchedWebChromeClient(this@HelpCenterActivity,1)
            binding.wvWebView.webViewClient = client
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // 防止乱码
        binding.wvWebView.settings.setDefaultTextEncodingName("UTF-8")
        // Registered before loadUrl below, so the page's scripts can find it under
        // "androidClilent".
        binding.wvWebView.addJavascriptInterface(
            HelpCenterJsInterface(this@HelpCenterActivity, this@HelpCenterActivity),
            "androidClilent"
        )

        if (TextUtils.isEmpty(url)) {
            try {
                url = intent.data?.getQueryParameter("url")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // When isOwnPage rejects the URL nothing is loaded and the WebView stays empty.
        if (ServerUrlCache.getCurrentServer().isOwnPage(url)) binding.wvWebView.loadUrl(url!!)
    }

    // 返回键
    override fun onBackPressed() {
        // Back steps through WebView history; the activity closes only when no history is left.
        binding.wvWebView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return
            }
        }
        super.onBackPressed()
    }
}
