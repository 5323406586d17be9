package com.nornelix.daqiandy.widgets.ads

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import com.ironsource.l5_2
import com.ironsource.le_2
import com.ironsource.vb_2
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.ui.view.n_2
import com.vungle.ads.internal.ui.z_2

/**
 * The kinds' code moved out of [DispatchRunnable] that the app never constructs: ironSource
 * LevelPlay's init request and Vungle's web view ad loading. The app constructs kind 0 only. It
 * stays out of the build.
 */
object DispatchRunnableLibraryInternals {
    /**
     * Stores url as fourth, webClient as second and webView as third. The default branch reads
     * them back in that order.
     */
    constructor(adView: n_2, url: String, webClient: z_2, webView: WebView, uri: Uri) :
        this(adView, webClient, webView, url, uri, 2)

    override fun run() {
        when (kind) {

            1 -> {
                val request = first as LevelPlayInitRequest?
                val watchAdManager = second as le_2?
                val context = third as Context?
                val mAdRequestParameters = fourth as l5_2?
                val mRequest = fifth as LevelPlayInitListener?
                vb_2.a.c(request, watchAdManager, context, mAdRequestParameters, mRequest)
            }

            else -> {
                val adView = first as n_2?
                val url = fourth as String?
                val webClient = second as z_2?
                val webView = third as WebView?
                val uri = fifth as Uri?
                z_2.a(adView, url, webClient, webView, uri)
            }
        }
    }
}
