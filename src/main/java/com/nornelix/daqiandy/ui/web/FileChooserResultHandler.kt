/*
 * Delivers a selection result, chosen by mode, to the pending WebView filePathCallback held by the
 * activity's view model. Mode 0 takes an ImageView and closes the activity. Mode 1 takes a list of
 * paths and turns content URIs into real file paths before making file URIs. Every other mode
 * takes a Result and answers success, cancel or error. Each path that answers the callback then
 * sets it to null, since a file chooser ValueCallback takes one value.
 */
package com.nornelix.daqiandy.ui.web

import android.net.Uri
import android.widget.ImageView
import app.util3.AppHelpers
import app.util4.CommonUtils
import app.logging2.AppHelper
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.CancelResult
import com.nornelix.daqiandy.utils.ErrorResult
import com.nornelix.daqiandy.utils.Result
import com.nornelix.daqiandy.utils.SuccessResult
import com.hugewaves.vidiwave.R
import java.io.File

class FileChooserResultHandler(
    val activity: AiSwapFaceWebViewActivity,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0-> {
               val imageView = p1 as ImageView

                activity.finish()
            }
            1 -> {
               // In mode 1, p1 must be a List<String> of paths or content URI strings; any other
               // type throws ClassCastException here.
               val cameraPath = p1 as List<String>

                // An empty list answers null, so filePathCallback does not stay pending.
                if (cameraPath.isEmpty()) {
                    activity.viewModel.filePathCallback?.onReceiveValue(null)
                    activity.viewModel.filePathCallback = null
                    return@invoke
                }
                val result = ArrayList<Uri>()
                for (path in cameraPath) {
                    val mFile = if (CommonUtils.isContentUri(path)) {
                        val realPath =
                            kotlin.jvm.internal.SharedHelpers.pathFromUri(AppContextHelper.getApp(), Uri.parse(path))
                        File(realPath)
                    } else {
                        File(path)
                    }
                    result.add(Uri.fromFile(mFile))
                }
                activity.viewModel.filePathCallback?.onReceiveValue(result.toTypedArray())
                activity.viewModel.filePathCallback = null
            }

            else -> {
               // Any mode other than 0 or 1 expects a Result; the when below covers SuccessResult,
               // the CancelResult object and ErrorResult.
               val result = p1 as Result

                when (result) {
                    is SuccessResult -> {
                        val r = ArrayList<Uri>()
                        for (file in result.files) {
                            r.add(Uri.fromFile(file))
                        }
                        activity.viewModel.filePathCallback?.onReceiveValue(r.toTypedArray())
                        activity.viewModel.filePathCallback = null
                    }
                    // CancelResult is matched by equality as a single object, not with an is
                    // check.
                    CancelResult -> {

                        AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.player_cancel))
                        activity.viewModel.filePathCallback?.onReceiveValue(null)
                        activity.viewModel.filePathCallback = null
                    }
                    is ErrorResult -> {
                        // The throwable is logged before the failure toast is shown; the page
                        // still gets null.
                        AppHelper.logCrash(result.throwable)
                        AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.share_faile))
                        activity.viewModel.filePathCallback?.onReceiveValue(null)
                        activity.viewModel.filePathCallback = null
                    }
                }
            }
        }
    }
}
