package com.nornelix.daqiandy.ui.rewardcenter

import android.annotation.SuppressLint
import android.webkit.WebSettings
import app.binding.ActivityRewardCenterBinding
import com.nornelix.base.base.BaseActivity
import com.nornelix.daqiandy.ui.game.LoadUrlWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient

@SuppressLint("AddJavascriptInterface")
internal class RewardCenterSkipActivity : BaseActivity<ActivityRewardCenterBinding>() {


    override fun initData() {

        val url = intent.getStringExtra("url")
        // 让WebView支持JavaScript脚本
        binding.webView.settings.javaScriptEnabled = true
        // 设置是否允许页面弹出窗口（包括JavaScript弹出的窗口） 默认是不允许的
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // 确保可以播放插件（视频）
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        // 允许访问文件
        binding.webView.settings.allowFileAccess = true
        // 将页面缩放到适合WebView大小
        binding.webView.settings.loadWithOverviewMode = true
        // 使用宽视口（支持 viewport 标签）
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT;
        val loadUrlWebViewClient = LoadUrlWebViewClient(entranceType = 3)
        // 给WebView设置客户端的代理
        binding.webView.webChromeClient =
            SwitchedWebChromeClient(this, entranceType = 3)
        // 给WebView设置客户端的代理
        binding.webView.webViewClient = loadUrlWebViewClient
        // 允许混合内容
        var webSettings = binding.webView.settings;
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
        // 设置Html页面的字符集编码
        binding.webView.settings.defaultTextEncodingName = "UTF-8"
        // 设置JavaScript的连接桥梁
        binding.webView.addJavascriptInterface(
            RewardCenterSkipJsInterface(
                this,
                this
            ), "androidClilent"
        )
        binding.webView.setBackgroundColor(0)
        if (url != null) {
            binding.webView.loadUrl(url)
        }


    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack(); //返回上一页面
            return
        }
        super.onBackPressed()
    }
}
