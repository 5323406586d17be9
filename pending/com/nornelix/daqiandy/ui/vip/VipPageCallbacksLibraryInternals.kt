package com.nornelix.daqiandy.ui.vip

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import androidx.core.view.WindowInsetsCompat
import auth.CompletionListener
import callbacks.NetworkRequest
import callbacks.ShareCallback
import com.bumptech.glide.request.target.ImageViewTarget
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import content.ContentCallback
import app.coroutine.CoroutineContextKey
import db.DataCallback
import holder.ResourceHolder
import imaging.ImageCallback
import insets.RetryPolicy
import loading.LoadListener
import java.io.File
import android.net.Uri
import androidx.camera.core.impl.CrashTimeComparator
import appnav.AppNavigator
import auth.ProfileStore
import com.facebook.Profile
import crash.CrashFileFilter
import crash.CrashReport
import dialog.DialogHelper
import kotlin.collections.ReportingFlags
import org.json.JSONArray
import org.json.JSONObject
import reporting.ReportsCallback
import kotlin.math.min

/**
 * The library kinds' code moved out of [VipPageCallbacks], which the app never constructs:
 * Material's inset padding, the Facebook SDK's token names, request hooks and profile store,
 * a Glide cross-fade, file checks and crash-report uploads. This file stays out of
 * the build.
 */
interface VipPageCallbacksLibraryKinds :
    DataCallback,
    ContentCallback,
    ImageCallback,
    ResourceHolder,
    LoadListener,
    CoroutineContextKey,
    CompletionListener,
    ShareCallback {
}

object VipPageCallbacksLibraryInternals {
    fun applyInsetPadding(
        view: android.view.View,
        insets: WindowInsetsCompat,
        padding: RetryPolicy,
    ): WindowInsetsCompat {
        // Insets are added to the padding object in place, so reusing one padding object across
        // calls adds them again each time.
        padding.bottom += insets.systemWindowInsetBottom
        val rtl: Int = View.LAYOUT_DIRECTION_RTL
        val isRtl: Int = if (view.layoutDirection == rtl) 1 else 0
        // In RTL layouts start takes the right inset and end the left, e.g. a right inset of 24
        // goes to start.
        padding.start += if (isRtl != 0) insets.systemWindowInsetRight else insets.systemWindowInsetLeft
        padding.end += if (isRtl != 0) insets.systemWindowInsetLeft else insets.systemWindowInsetRight
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        // The insets are returned as received, not consumed.
        return insets
    }

    /**
     * Never cancels a request.
     */
    fun shouldCancel(err: NetworkRequest): Boolean {
        return false
    }

    fun tokenName(): String {
        return "fb_extend_sso_token"
    }

    fun onRequestFinished(request: NetworkRequest, finished: Boolean) {
    }

    fun accessTokenPath(): String {
        return "oauth/access_token"
    }

    fun transformBytes(
        offset: Int,
        length: Int,
        bytes: ByteArray,
    ): Int {
        // The bytes are left untouched and the given length is returned.
        return length
    }

    fun onResourceReady(
        resource: Any?,
        target: ImageViewTarget<*>,
    ): Boolean {
        // Throws if the resource is not a Drawable.
        val drawable = resource as Drawable
        val imageView = target.getView()
        // With no current image, it fades in from transparent, so the first load still animates.
        val placeholder = imageView.drawable
            ?: ColorDrawable(Color.TRANSPARENT)
        val transition = TransitionDrawable(arrayOf(placeholder, drawable))
        // With cross-fade off, the new drawable fades in over the old one, which stays fully drawn
        // during the 300 ms transition.
        transition.isCrossFadeEnabled = false
        transition.startTransition(300)
        imageView.setImageDrawable(transition)
        return true
    }

    fun isLargeFile(file: File): Boolean {
        // Only files strictly over 1 MiB (1,048,576 bytes) count as large; a missing file reports
        // length 0.
        return file.length() > 1024 * 1024
    }

    // Sends at most five valid crash reports, ordered by the comparator
    @JvmStatic
    fun uploadCrashReports() {
        if (ReportingFlags.isReportingDisabled()) {
            return
        }
        val directory = DialogHelper.crashDirectory()
        // A missing directory or a failed listing gives an empty array.
        val files = directory?.listFiles(
            CrashFileFilter(0),
        ) ?: arrayOf<File>()
        val reports = java.util.ArrayList<CrashReport>(files.size)
        for (item in files) {
            reports.add(AppNavigator.loadCrashReport(item))
        }
        // Invalid reports are dropped before sorting, so the limit of five counts only valid
        // ones.
        val data = reports.filter { it.isValid() }
        val sorted = data.sortedWith(
            CrashTimeComparator(4),
        )
        val jsonArray = JSONArray()
        // Only the first five sorted reports are saved, but the callback gets the full sorted
        // list.
        for (i in 0 until min(sorted.size, 5)) {
            jsonArray.put(sorted[i])
        }
        DialogHelper.saveCrashReports(
            "crash_reports",
            jsonArray,
            ReportsCallback(sorted, 1),
        )
    }

    @JvmStatic
    fun saveFacebookProfile(json: JSONObject?) {
        // A null json does nothing.
        val jsonObject = json ?: return
        val id = jsonObject.optString("id")
        if (id == null) {
        } else {
            val string = jsonObject.optString("link")
            // profile_picture defaults to null, so a missing key gives no picture URI.
            val optString = jsonObject.optString("profile_picture", null)
            val profile = Profile(
                id,
                jsonObject.optString("first_name"),
                jsonObject.optString("middle_name"),
                jsonObject.optString("last_name"),
                (jsonObject.optString("name")),
                if (string != null) Uri.parse(string) else null,
                if (optString != null) Uri.parse(optString) else null,
            )

            ProfileStore.instance.updateCurrentProfile(profile, true)
        }
    }
}
