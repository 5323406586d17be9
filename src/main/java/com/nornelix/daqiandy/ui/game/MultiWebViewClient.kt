/*
 * One WebViewClient serves five screens, and mode picks the behavior: 0 the game activity, 1
 * SportLiveTVActivity, 2 PremiumPurchaseWebViewActivity, 3 InviteUserWebViewActivity and 4
 * WebViewActivity. Each branch casts activity to the type for its mode, so pairing a mode with
 * another activity throws ClassCastException at the first callback that casts. Modes 2 to 4 share
 * one flag cycle: onPageStarted clears urlLoaded or isLoading, a main-frame error sets it and
 * shows the error view, and onPageFinished hides the error layout only while the flag is still
 * clear. Mode 1 counts main-frame errors in errorCount and retries instead.
 */
package com.nornelix.daqiandy.ui.game

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivityWebViewBinding
import app.binding.GameWebViewBinding
import app.binding.VipWebViewBinding
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import util.HashUtils
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewActivity

/**
 * mode is fixed at construction; values above 4 act like 4 in onPageFinished and in both
 * shouldOverrideUrlLoading overloads, but only reach the plain super call in the other callbacks.
 */
class MultiWebViewClient(
    val activity: BaseMvvmActivity<*, *>,
    val mode: Int,
) : WebViewClient() {

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        when (mode) {
            0 -> {
                super.onPageFinished(view, url)
                // Two seconds after each finished load a GameWebViewTask with argument 2 runs,
                // posted through the web view so it runs on the UI thread.
                val gameActivity = activity as GameWebViewActivity
                (gameActivity.binding as GameWebViewBinding).webView.postDelayed(
                    GameWebViewTask(gameActivity, 2),
                    2000L
                )
            }

            1 -> {
                super.onPageFinished(view, url)
                // The script is the stored ConfigItem's value; the built-in script below applies
                // only when no ConfigItem is stored at all.
                val config =
                    AppHelper.getObjectValue(ConfigKeys.mmkv, ConfigKeys.configKey, ConfigItem::class.java)
                HashUtils.log("config===", config?.value)
                var jsScript: String? = config?.value
                if (config == null) {
                    // Fallback: every 500 ms it removes each element matching the listed selectors
                    // and the first .customer-logo, so elements inserted after load are removed as
                    // well.
                    jsScript =
                        "setInterval(function(){var adlist=['#center-bar-defaults','#center-bar-advert6','#center-bar-advert7','#center-bar-advert5','#center-bar-advert4','#center-bar-advert3','#center-bar-advert2','#center-bar-advert1','#center-ad-logo-advert1','#center-ad-logo-advert2','#center-ad-logo-advert3','#center-ad-logo-defaults'];for(var i=0;i<adlist.length;i++){var adId=adlist[i];document.querySelector(adId)?.remove();}document.querySelector('.customer-logo')&&document.querySelector('.customer-logo').remove();},500)"
                }
                // A javascript: URL runs the script inside the page just loaded instead of
                // navigating away, and this repeats on every finished load.
                view?.loadUrl("javascript:$jsScript")
            }

            2 -> {
                super.onPageFinished(view, url)
                val vipActivity = activity as PremiumPurchaseWebViewActivity
                // urlLoaded is true only after a main-frame error since the last onPageStarted;
                // for example, a main-frame 404 leaves it true, so the error layout is not hidden
                // here.
                if (!vipActivity.urlLoaded) {
                    (vipActivity.binding as VipWebViewBinding).layoutErrorView.root.visibility = View.GONE
                }
            }

            3 -> {
                super.onPageFinished(view, url)
                val inviteActivity = activity as InviteUserWebViewActivity
                // Same rule as mode 2, applied to the invite screen's error layout.
                if (!inviteActivity.urlLoaded) {
                    (inviteActivity.binding as ActivityWebViewBinding).layoutErrorView.root.visibility = View.GONE
                }
            }

            else -> {
                super.onPageFinished(view, url)
                val webViewActivity = activity as WebViewActivity
                // isLoading has the same role as urlLoaded above: it is true only after a
                // main-frame error since the last page start.
                if (!webViewActivity.isLoading) {
                    (webViewActivity.binding as ActivityWebViewBinding).layoutErrorView.root.visibility = View.GONE
                }
            }
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        when (mode) {
            2 -> {
                val vipActivity = activity as PremiumPurchaseWebViewActivity
                super.onPageStarted(view, url, favicon)
                // Clearing the flag on each page start keeps an earlier load's error from holding
                // the error layout up; currentUrl keeps the last non-null started URL.
                url?.let { vipActivity.currentUrl = it }
                vipActivity.urlLoaded = false
            }

            3 -> {
                val inviteActivity = activity as InviteUserWebViewActivity
                super.onPageStarted(view, url, favicon)
                url?.let { inviteActivity.currentUrl = it }
                inviteActivity.urlLoaded = false
            }

            4 -> {
                val webViewActivity = activity as WebViewActivity
                super.onPageStarted(view, url, favicon)
                url?.let { webViewActivity.currentUrl = it }
                webViewActivity.isLoading = false
            }

            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        when (mode) {
            1 -> {
                super.onReceivedError(view, request, error)
                val sportActivity = activity as SportLiveTVActivity
                // Only main-frame errors count here. Example: after the sixth error
                // errorCount is 6 > 5, so bindMatchInfo runs. Before that, animationUrl is
                // reloaded (an empty string when the schedule has none). This class resets the
                // count only in the String overload of shouldOverrideUrlLoading.
                AppHelpers.logIntMessage(sportActivity.errorCount, "errorCount===onReceivedError===111===")
                if (request?.isForMainFrame != true) return
                sportActivity.errorCount++
                if (sportActivity.errorCount > 5) {
                    val schedule = sportActivity.currentSchedule
                    sportActivity.bindMatchInfo(schedule)
                } else {
                    val schedule = sportActivity.currentSchedule
                    val url = schedule?.animationUrl ?: ""
                    view?.loadUrl(url)
                }
            }

            2 -> {
                super.onReceivedError(view, request, error)
                // Every error is logged, subresource ones included, but only main-frame errors
                // switch the page to the error state.
                AppHelper.logDebugXLog("vip onReceivedError==" + error?.description)
                request?.let {
                    if (it.isForMainFrame) {
                        val vipActivity = activity as PremiumPurchaseWebViewActivity
                        vipActivity.urlLoaded = true
                        vipActivity.showErrorState()
                    }
                }
            }

            3 -> {
                super.onReceivedError(view, request, error)
                request?.let {
                    if (it.isForMainFrame) {
                        val inviteActivity = activity as InviteUserWebViewActivity
                        inviteActivity.urlLoaded = true
                        inviteActivity.showErrorPage()
                    }
                }
            }

            4 -> {
                super.onReceivedError(view, request, error)
                request?.let {
                    if (it.isForMainFrame) {
                        val webViewActivity = activity as WebViewActivity
                        // Mode 4 shows the empty state rather than an error page, and the set flag
                        // makes onPageFinished skip hiding the error layout.
                        webViewActivity.isLoading = true
                        webViewActivity.showEmptyState()
                    }
                }
            }

            else -> super.onReceivedError(view, request, error)
        }
    }

    /**
     * HTTP 错误回调
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        when (mode) {
            1 -> {
                super.onReceivedHttpError(view, request, errorResponse)
                val sportActivity = activity as SportLiveTVActivity
                // HTTP errors are only logged and never raise errorCount, so they cannot trigger
                // the retry or the bindMatchInfo path.
                AppHelpers.logIntMessage(sportActivity.errorCount, "errorCount===onReceivedHttpError===")
            }

            2 -> {
                super.onReceivedHttpError(view, request, errorResponse)
                request?.let {
                    if (it.isForMainFrame) {
                        // Unlike onReceivedError, this logs only main-frame responses; a 500 on
                        // the page itself shows the error state, while a 404 on an image is
                        // ignored.
                        AppHelper.logDebugXLog("vip onReceivedHttpError==${errorResponse?.statusCode}")
                        val vipActivity = activity as PremiumPurchaseWebViewActivity
                        vipActivity.urlLoaded = true
                        vipActivity.showErrorState()
                    }
                }
            }

            3 -> {
                super.onReceivedHttpError(view, request, errorResponse)
                request?.let {
                    if (it.isForMainFrame) {
                        val inviteActivity = activity as InviteUserWebViewActivity
                        inviteActivity.urlLoaded = true
                        inviteActivity.showErrorPage()
                    }
                }
            }

            4 -> {
                super.onReceivedHttpError(view, request, errorResponse)
                request?.let {
                    if (it.isForMainFrame) {
                        val webViewActivity = activity as WebViewActivity
                        webViewActivity.isLoading = true
                        webViewActivity.showEmptyState()
                    }
                }
            }

            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    /**
     * 按 URL 字符串拦截的逻辑
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        // Every branch returns true, so the WebView never loads the URL on its own; mode 0 loads
        // it into the same WebView, and modes 2 and up hand it to the activity's loader.
        return when (mode) {
            0 -> {
                webView.loadUrl(url)
                true
            }

            1 -> {
                val sportActivity = activity as SportLiveTVActivity
                // A new navigation resets the counter, giving the next page a fresh five
                // main-frame retries before bindMatchInfo.
                sportActivity.errorCount = 0
                webView.loadUrl(url)
                true
            }

            2 -> {
                AppHelper.logDebugXLog("pay url===$url")
                val vipActivity = activity as PremiumPurchaseWebViewActivity
                vipActivity.loadWebUrl(url)
                true
            }

            3 -> {
                val inviteActivity = activity as InviteUserWebViewActivity
                inviteActivity.loadPage(url)
                true
            }

            else -> {
                val webViewActivity = activity as WebViewActivity
                webViewActivity.loadUrl(url)
                true
            }
        }
    }

    /**
     * 按 WebResourceRequest 拦截的逻辑
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        // The framework default for this overload forwards the URL string to the deprecated
        // overload above, so modes 0 and 1 reach it through super.
        return when (mode) {
            2 -> {
                request.url?.toString()?.let { url ->
                    AppHelper.logDebugXLog("pay url===$url")
                    val vipActivity = activity as PremiumPurchaseWebViewActivity
                    vipActivity.loadWebUrl(url)
                }
                // true is returned even when the request has no URL, and then nothing is loaded.
                true
            }

            3 -> {
                request.url?.toString()?.let { url ->
                    val inviteActivity = activity as InviteUserWebViewActivity
                    inviteActivity.loadPage(url)
                }
                true
            }

            4 -> {
                request.url?.toString()?.let { url ->
                    val webViewActivity = activity as WebViewActivity
                    webViewActivity.loadUrl(url)
                }
                true
            }

            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * 按错误码的错误回调（仅 mode=1 额外记录日志）
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        // On API 23 and later, the framework's request-based onReceivedError calls this overload
        // for main-frame errors, so mode 1 main-frame errors are logged by both overloads.
        when (mode) {
            1 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val sportActivity = activity as SportLiveTVActivity
                AppHelpers.logIntMessage(sportActivity.errorCount, "errorCount===onReceivedError===222===")
            }

            3 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            4 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }
}
