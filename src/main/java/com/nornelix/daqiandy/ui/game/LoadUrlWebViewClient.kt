package com.nornelix.daqiandy.ui.game

import android.webkit.WebView
import android.webkit.WebViewClient

class LoadUrlWebViewClient(val entranceType: Int = 0) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
