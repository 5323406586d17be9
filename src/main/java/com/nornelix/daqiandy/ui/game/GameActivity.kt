/*
 * Shows a web page in a WebView, taking the address from the url_key extra. onCreate inspects that
 * address before super.onCreate to decide whether the title bar is hidden. initData then hides the
 * title bar or turns on the status bar, configures the WebView with JavaScript, DOM storage and a
 * script bridge, and loads the page. Back presses move through the WebView history before the
 * activity closes.
 */
package com.nornelix.daqiandy.ui.game

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import app.adapter.ClickHandler
import app.binding.GameActivityBinding
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseActivity

class GameActivity : BaseActivity<GameActivityBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }
    var webTitle: String? = null
    /**
     * Returned by isShowStatusBar, and set to true only in initData when the title bar is kept.
     */
    var showStatusBar = false
    override fun isShowStatusBar(): Boolean {
        return showStatusBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val temp = intent.getStringExtra("url_key")
        if (temp != null) {
            // Lowercased only for the nav check, because initData loads the page from the
            // unmodified extra.
            val urlTemp = temp.lowercase()
            AppHelper.logInfoTagged("urlTemp==" + urlTemp)
            // The title bar is kept only when the URL carries nav=1
            val dynamoConfig = Uri.parse(urlTemp).getQueryParameter("nav")
            // For example, a URL with ?nav=1 keeps the title bar, while nav=0 or no nav parameter
            // hides it. Because of lowercasing, NAV=1 also keeps it.
            hideNav = dynamoConfig != "1"
        }
        // Called after the nav check, so hideNav is already set for anything the base class does
        // during creation.
        super.onCreate(savedInstanceState)
    }

    /**
     * Defaults to false, so a missing url_key extra keeps the title bar.
     */
    var hideNav = false
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initData() {

        if (hideNav) {
            binding.llTitle.visibility = View.GONE
        } else {
            showStatusBar = true
        }
        val url = intent.getStringExtra("url_key")
        webTitle = intent.getStringExtra("web_title")
        installSafeClick(ClickHandler(this, 18), binding.ivBack)
        val webSettings = binding.wvWebView.settings
        webSettings.javaScriptEnabled = true // 启用js
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 允许js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.blockNetworkImage = false
        webSettings.databaseEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        val loadUrlWebViewClient = LoadUrlWebViewClient(0)
        // Page scripts reach GameBrowserBridge under the global name androidDqGame.
        binding.wvWebView.addJavascriptInterface(GameBrowserBridge(this), "androidDqGame")
        binding.wvWebView.webChromeClient = SwitchedWebChromeClient(this, 0)
        binding.wvWebView.webViewClient = loadUrlWebViewClient

        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.wvWebView.isHorizontalScrollBarEnabled = false
        binding.wvWebView.isVerticalScrollBarEnabled = false // 取消滚动条
        binding.wvWebView.settings.defaultTextEncodingName = "UTF-8"
        binding.wvWebView.setBackgroundColor(0) // 设置背景色 (透明）
        if (url != null) {
            binding.wvWebView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        // Each back press pops one history entry, and only on the first page does the normal back
        // handling run.
        if (binding.wvWebView.canGoBack()) {
            binding.wvWebView.goBack()
            return
        }
        super.onBackPressed()
    }
}
