/*
 * Keeps every link in the same WebView. For entrance types 1 and 3, it drops links the current
 * server does not treat as its own page.
 */
package com.nornelix.daqiandy.ui.game

import android.webkit.WebView
import android.webkit.WebViewClient
import com.nornelix.daqiandy.config.ServerUrlCache

class LoadUrlWebViewClient(val entranceType: Int = 0) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // 帮助中心(1)和奖励中心全屏页(3)带原生桥，只打开本线路的网页
        if ((entranceType == 1 || entranceType == 3) && !ServerUrlCache.getCurrentServer().isOwnPage(url)) return true
        view.loadUrl(url)
        return true
    }
}
