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
 * kind also fixes the argument's expected type; a mismatched argument fails its cast with
 * ClassCastException.
 */
class WebViewResultHandler(
        private val kind: Int,
        private val activity: WebViewActivity
    ) : (Any?) -> Unit {

    /**
     * Secondary constructor taking the activity first; it only reorders the arguments.
     */
    constructor(activity: WebViewActivity, kind: Int) : this(kind, activity)

        override fun invoke(it: Any?) {
            when (kind) {
                0 -> {
                    val other = it as ImageView
                    activity.finish()
                }
                1 -> {
                    val other = it as TextView
                    // The WebView's current URL wins; the stored currentUrl is the fallback when
                    // the WebView or its URL is null.
                    val url = activity.binding.wvWebView?.url ?: activity.currentUrl
                    if (url.isNullOrBlank()) {
                        activity.showEmptyState()
                    } else {
                        activity.currentUrl = url
                        activity.isLoading = false
                        activity.binding.wvWebView?.loadUrl(url)
                    }
                }
                2 -> {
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
                        // Cancel and error answer the callback with null after a toast, which
                        // closes the WebView's chooser request; error also logs the throwable.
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
                else -> {
                    val it = it as List<String>
                    if (it.isNotEmpty()) {
                        val selectedPhotos = mutableListOf<Uri>()
                        for (photoPath in it) {
                            // Content URIs are first resolved to a file path; other strings are
                            // treated as file paths.
                            val file = if (CommonUtils.isContentUri(photoPath)) {
                                File(kotlin.jvm.internal.SharedHelpers.pathFromUri(AppContextHelper.getApp(), Uri.parse(photoPath)))
                            } else {
                                File(photoPath)
                            }
                            selectedPhotos.add(Uri.fromFile(file))
                        }
                        activity.viewModel.filePathCallback?.onReceiveValue(selectedPhotos.toTypedArray())
                        // Cleared so this handler never answers the same chooser request twice.
                        activity.viewModel.filePathCallback = null
                    }
                }
            }
        }
    }
