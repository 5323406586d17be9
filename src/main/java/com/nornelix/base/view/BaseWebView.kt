/*
 * A WebView that syncs the app locale from its context as soon as it is constructed.
 */
package com.nornelix.base.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.logging2.AppHelper

class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        AppHelper.syncLocale(context)
    }
}
