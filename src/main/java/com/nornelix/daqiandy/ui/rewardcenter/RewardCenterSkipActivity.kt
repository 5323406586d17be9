/*
 * Shows the web page passed in the url extra, using the reward centre's WebView setup but with
 * entrance type 3, local file access turned off and RewardCenterSkipJsInterface as the bridge. It
 * has no view model and observes nothing. The page loads only when the current server accepts the
 * URL as its own page, and back navigation steps through the WebView history before the screen
 * closes.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import android.annotation.SuppressLint
import android.webkit.WebSettings
import app.binding.ActivityRewardCenterBinding
import com.nornelix.base.base.BaseActivity
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.game.LoadUrlWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient

@SuppressLint("AddJavascriptInterface")
class RewardCenterSkipActivity : BaseActivity<ActivityRewardCenterBinding>() {


    override fun initData() {

        val url = intent.getStringExtra("url")
        // 让WebView支持JavaScript脚本
        binding.wvWebView.settings.javaScriptEnabled = true
        // 设置是否允许页面弹出窗口（包括JavaScript弹出的窗口） 默认是不允许的
        binding.wvWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // 确保可以播放插件（视频）
        binding.wvWebView.settings.pluginState = WebSettings.PluginState.ON
        // 不允许访问本地文件
        binding.wvWebView.settings.allowFileAccess = false
        // 将页面缩放到适合WebView大小
        binding.wvWebView.settings.loadWithOverviewMode = true
        // 使用宽视口（支持 viewport 标签）
        binding.wvWebView.settings.useWideViewPort = true
        binding.wvWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT;
        // Type 3 marks this screen for both clients and sets it apart from the reward centre's 2.
        val loadUrlWebViewClient = LoadUrlWebViewClient(entranceType = 3)
        // 给WebView设置客户端的代理
        binding.wvWebView.webChromeClient =
            SwitchedWebChromeClient(this, 3)
        // 给WebView设置客户端的代理
        binding.wvWebView.webViewClient = loadUrlWebViewClient
        // 混合内容使用兼容模式
        var webSettings = binding.wvWebView.settings;
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        // 设置Html页面的字符集编码
        binding.wvWebView.settings.defaultTextEncodingName = "UTF-8"
        // 设置JavaScript的连接桥梁
        binding.wvWebView.addJavascriptInterface(
            RewardCenterSkipJsInterface(
                this,
                this
            ), "androidClilent"
        )
        binding.wvWebView.setBackgroundColor(0)
        // 带原生桥的页面只打开本线路的网页
        if (ServerUrlCache.getCurrentServer().isOwnPage(url)) {
            binding.wvWebView.loadUrl(url!!)
        }


    }

    override fun onBackPressed() {
        // As in the reward centre, back steps through page history before finishing.
        if (binding.wvWebView.canGoBack()) {
            binding.wvWebView.goBack(); //返回上一页面
            return
        }
        super.onBackPressed()
    }
}
