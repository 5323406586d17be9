/*
 * Routes one of four kinds of result back into InviteUserWebViewActivity, chosen by the kind code
 * fixed at construction: a close click, a reload click, a list of picked photo paths, or a
 * file-picker Result. The last two hand the files to the view model's pending filePathCallback and
 * then clear it, so each chooser request is answered at most once.
 */
package com.nornelix.daqiandy.ui.web

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.CancelResult
import com.nornelix.daqiandy.utils.ErrorResult
import com.nornelix.daqiandy.utils.Result
import com.nornelix.daqiandy.utils.SuccessResult
import com.hugewaves.vidiwave.R
import app.util3.AppHelpers
import java.io.File
import app.logging2.AppHelper
import app.util4.CommonUtils

/**
 * kind picks the branch in invoke and also fixes the type the argument is cast to; a mismatched
 * argument throws ClassCastException.
 */
class InviteUserResultHandler(
        private val kind: Int,
        private val activity: InviteUserWebViewActivity
    ) : (Any?) -> Unit {

    /**
     * Same handler with the arguments swapped, so callers can pass the activity first.
     */
    constructor(activity: InviteUserWebViewActivity, kind: Int) : this(kind, activity)

        override fun invoke(it: Any?) {
            when (kind) {
                0 -> {
                    val other = it as ImageView
                    activity.finish()
                }
                1 -> {
                    val other = it as TextView
                    // Prefers the URL the WebView is showing and falls back to the stored
                    // currentUrl, for example when the WebView is null.
                    val url = activity.binding.wvWebView?.url ?: activity.currentUrl
                    if (url.isNullOrBlank()) {
                        activity.showErrorPage()
                    } else {
                        activity.currentUrl = url
                        activity.urlLoaded = false
                        activity.binding.wvWebView?.loadUrl(url)
                    }
                }
                2 -> {
                    val other = it as List<String>
                    // An empty list answers null, so filePathCallback does not stay pending.
                    if (other.isNotEmpty()) {
                        val selectedPhotos = mutableListOf<Uri>()
                        for (photoPath in other) {
                            val file = if (CommonUtils.isContentUri(photoPath)) {
                                File(kotlin.jvm.internal.SharedHelpers.pathFromUri(AppContextHelper.getApp(), Uri.parse(photoPath)))
                            } else {
                                File(photoPath)
                            }
                            selectedPhotos.add(Uri.fromFile(file))
                        }
                        activity.viewModel.filePathCallback?.onReceiveValue(selectedPhotos.toTypedArray())
                        // Cleared after answering so a later result cannot answer the same request
                        // twice.
                        activity.viewModel.filePathCallback = null
                    } else {
                        activity.viewModel.filePathCallback?.onReceiveValue(null)
                        activity.viewModel.filePathCallback = null
                    }
                }
                else -> {
                    val other = it as Result
                    when (other) {
                        is SuccessResult -> {
                            val list = mutableListOf<Uri>()
                            other.files.forEach {
                                list.add(Uri.fromFile(it))
                            }
                            activity.viewModel.filePathCallback?.onReceiveValue(list.toTypedArray())
                            activity.viewModel.filePathCallback = null
                        }
                        // Cancel and error both answer null after a toast; error also logs the
                        // throwable.
                        CancelResult -> {
                            AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.player_cancel))
                            activity.viewModel.filePathCallback?.onReceiveValue(null)
                            activity.viewModel.filePathCallback = null
                        }
                        is ErrorResult -> {
                            AppHelper.logCrash(other.throwable)
                            AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.share_faile))
                            activity.viewModel.filePathCallback?.onReceiveValue(null)
                            activity.viewModel.filePathCallback = null
                        }
                    }
                }
            }
        }
    }
