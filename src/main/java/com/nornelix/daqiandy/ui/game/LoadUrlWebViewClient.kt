package com.nornelix.daqiandy.ui.game

import android.webkit.WebView
import android.webkit.WebViewClient

class LoadUrlWebViewClient: WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
