package com.nornelix.daqiandy.ui.vip

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Size
import android.view.MenuItem
import android.view.Surface
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.arch.core.util.Function
import androidx.core.content.FileProvider
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.nornelix.daqiandy.ui.localplay.ListenerWrapper
import com.nornelix.daqiandy.ui.web.TransitionFactory
import com.luck.picture.lib.service.ForegroundService
import activitycheck.ActivityChecker
import activityresult.LaunchResultCallback
import appbar.ToolbarBar
import appcompat.HoverListener
import boundary.BoundaryReflection
import camera2.SessionController
import camera2.SessionStates
import cameralog.CameraLogger
import camerax.ImageFrame
import camerax.ImageReaderWrapper
import camerax.SettableImageFrame
import capture.SimpleCaptureResult
import castclient.MediaClient
import castclient.PendingMediaResult
import castclient.RequestResult
import castclient.RequestTrackerListener
import castrequest.RequestListener
import castsession.CastTaskHelper
import castsession.LaunchTask
import concurrent.PendingFuture
import dateformat.DateFormatter
import filename.FileNameCreator
import futures.AsyncTransform
import futures.FutureUtils
import futures.ResultCallback
import idprovider.IdCallback
import idprovider.IdProvider
import idservice.IdBinderConverter
import idservice.ServiceBinder
import imageinfo.CaptureResultImageInfo
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.PopupMenuInfo
import names.ClassIdentifier
import names.SimpleName
import permission.PermissionCallback
import picturecamera.SystemPickerFragment
import pictureui.PictureBaseFragment
import reflectvisitor.ArrayElementVisitor
import sdk.SdkVersion
import storage.StorageUtils
import transition.ResourceTransition
import trigger.TriggerCallback
import trigger.TriggerType
import webkit.ProviderFactory
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The library kinds' code moved out of [TaggedDelegate], which the app never constructs: Cast
 * queue items and request tracking, Firebase messaging's notification params, CameraX image
 * readers and capture sessions, the webkit boundary, appcompat menus, a Glide transition, Kotlin
 * reflection visitors, Retrofit's suspend callback, the picture picker's camera and a device-id
 * service. This file stays out of the build.
 */
interface TaggedDelegateLibraryKinds :
    androidx.camera.core.impl.f1_2,
    AsyncTransform<Any?, Any?>,
    LaunchResultCallback<Any?>,
    MenuCallback,
    ResourceTransition<Bitmap>,
    PermissionCallback,
    kotlin.reflect.jvm.internal.impl.descriptors.v0_2,
    ProviderFactory,
    HoverListener,
    TriggerCallback,
    IdProvider,
    kotlin.reflect.jvm.internal.impl.load.kotlin.r_2,
    retrofit2.g_2<Any?>,
    ResultCallback<Any?>,
    OnCompleteListener<Any?>,
    RequestListener

class TaggedDelegateLibraryInternals(private val target: Any?, private val kind: Int) : TaggedDelegateLibraryKinds {
    // Wraps the info in a queue item with default timing. A null info throws
    // IllegalArgumentException.
    constructor(info: MediaInfo?) : this(createQueueItem(info), 27)

    @Throws(JSONException::class)
    constructor(obj: JSONObject) : this(MediaQueueItem(obj), 27)

    constructor(factory: TransitionFactory, transition: ResourceTransition<Drawable>) : this(transition, 13)

    // Reads go against a copy, so later changes to the caller's bundle are not seen. Null throws
    // NullPointerException("data").
    constructor(bundle: Bundle?) : this(createBundleCopy(bundle), 9)

    @Throws(IllegalArgumentException::class)
    fun validateQueueItem(): MediaQueueItem {
        val queueItem = target as MediaQueueItem
        if (queueItem.a == null) {
            throw IllegalArgumentException("media cannot be null.")
        }
        if (!java.lang.Double.isNaN(queueItem.d) && queueItem.d < 0.0) {
            throw IllegalArgumentException("startTime cannot be negative or NaN.")
        }
        if (java.lang.Double.isNaN(queueItem.e)) {
            throw IllegalArgumentException("playbackDuration cannot be NaN.")
        }
        if (java.lang.Double.isNaN(queueItem.f) || queueItem.f < 0.0) {
            throw IllegalArgumentException("preloadTime cannot be negative or Nan.")
        }
        return queueItem
    }

    // True for "1" or any case of "true". A missing key gives false.
    fun getBooleanValue(str: String): Boolean {
        val value = getStringValue(str)
        return "1" == value || value.toBoolean()
    }

    // Null when the key is missing or empty, or when the value is not a decimal int, such as "12a"
    // or "3000000000", which overflows Int.
    fun getIntegerValue(str: String): Int? {
        val value = getStringValue(str)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                trimNotificationPrefix(str)
            }
        }
        return null
    }

    fun getJsonArray(str: String): JSONArray? {
        val value = getStringValue(str)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                trimNotificationPrefix(str)
            }
        }
        return null
    }

    // Expects exactly three entries: a color string and two ints. Example: ["#FF0000", 100, 200]
    // gives [-65536, 100, 200]. A wrong length or an unparsable color string returns null instead
    // of throwing. Non-numeric int entries become 0.
    fun parseLightSettings(): IntArray? {
        val settingsArray = getJsonArray("gcm.n.light_settings") ?: return null
        val result = IntArray(3)
        try {
            if (settingsArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val color = Color.parseColor(settingsArray.optString(0))
            if (color == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            result[0] = color
            result[1] = settingsArray.optInt(1)
            result[2] = settingsArray.optInt(2)
            return result
        } catch (e: JSONException) {
            settingsArray.toString()
        } catch (e: IllegalArgumentException) {
            settingsArray.toString()
            e.message
        }
        return null
    }

    // Every element goes through optString, so numbers become their text form. A missing
    // "<str>_loc_args" key gives null, not an empty array.
    fun getLocalizationArgs(str: String): Array<out Any?>? {
        val array = getJsonArray("${str}_loc_args") ?: return null
        val length = array.length()
        val resultArray = arrayOfNulls<String>(length)
        for (index in 0 until length) {
            resultArray[index] = array.optString(index)
        }
        return resultArray
    }

    fun getLocalizationKey(str: String): String? = getStringValue("${str}_loc_key")

    // Lookup order: literal text under `str`, then the string resource named by "<str>_loc_key" in
    // `packageName`, formatted with "<str>_loc_args". Null is returned for no key, an unknown
    // resource name (identifier 0), or fewer args than the format needs.
    fun getLocalizedMessage(resources: Resources, packageName: String, str: String): String? {
        val string = getStringValue(str)
        if (!TextUtils.isEmpty(string)) {
            return string
        }
        val localizationKey = getLocalizationKey(str)
        if (TextUtils.isEmpty(localizationKey)) {
            return null
        }
        val identifier = resources.getIdentifier(localizationKey, "string", packageName)
        if (identifier == 0) {
            trimNotificationPrefix("${str}_loc_key")
            return null
        }
        // With no args the resource is returned unformatted, so any format specifiers in it stay
        // literal.
        val localizationArgs = getLocalizationArgs(str) ?: return resources.getString(identifier)
        return try {
            resources.getString(identifier, *localizationArgs)
        } catch (e: MissingFormatArgumentException) {
            trimNotificationPrefix(str)
            Arrays.toString(localizationArgs)
            null
        }
    }

    // A "gcm.n." key that is missing falls back to its "gcm.notification." spelling when that one
    // is present. For example, a missing "gcm.n.title" reads "gcm.notification.title". The result
    // is null when neither key exists.
    fun getStringValue(key: String): String? {
        var key = key
        val bundle = target as Bundle
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val prefixKey = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(prefixKey)) {
                key = prefixKey
            }
        }
        return bundle.getString(key)
    }

    // Needs at least two entries. For example, [0, 500, 200] gives longArrayOf(0, 500, 200), while
    // [] or [300] gives null. Non-numeric entries become 0.
    fun parseVibratePattern(): LongArray? {
        val jsonArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
        return try {
            if (jsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = jsonArray.length()
            val vibratePattern = LongArray(length)
            for (index in 0 until length) {
                vibratePattern[index] = jsonArray.optLong(index)
            }
            vibratePattern
        } catch (e: JSONException) {
            jsonArray.toString()
            null
        } catch (e: NumberFormatException) {
            jsonArray.toString()
            null
        }
    }

    // Keeps only "from" and keys starting with "google.c.a.". The loop walks the original bundle's
    // keys and removes them from the copy, so the stored bundle is never changed and its key set
    // is not modified while it is being iterated.
    val bundleCopy: Bundle
        get() {
            val bundle = target as Bundle
            val createBundleCopy = Bundle(bundle)
            for (key in bundle.keySet()) {
                if (!key.startsWith("google.c.a.") && key != "from") {
                    createBundleCopy.remove(key)
                }
            }
            return createBundleCopy
        }

    // setResult may be called only once. A second call throws IllegalStateException, which is
    // logged and swallowed so the tracker listeners are still notified.
    override fun onRequestCompleted(
        requestType: String?,
        requestId: Long,
        statusCode: Int,
        customData: Any?,
        startTime: Long,
        endTime: Long
    ) {
        val pendingResult = target as PendingMediaResult
        try {
            pendingResult.setResult(RequestResult(Status(statusCode, null, null, null), 2))
        } catch (e: IllegalStateException) {
            MediaClient.LOG.warn("Result already set when calling onRequestCompleted")
        }
        // The listeners live in a CopyOnWriteArrayList, so one may add or remove listeners during
        // this loop without a ConcurrentModificationException.
        for (listener in pendingResult.client.requestListeners as CopyOnWriteArrayList<RequestTrackerListener>) {
            listener.onRequestFinished(requestType, requestId, statusCode, startTime, endTime)
        }
    }

    // Pending hover work is cancelled first. The hovered menu's position among the showing popups
    // is then found, and a menu that is not showing schedules nothing. The popup after it, or null
    // if it is the last, goes to the runnable.
    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup = target as CascadingPopup
        val handler = popup.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val menus = popup.showingMenus
        val size = menus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (menus[index] as PopupMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextInfo = if (index < menus.size) menus[index] as PopupMenuInfo else null
        // The menu is the message token, so onItemHoverExit can cancel just this menu's pending
        // runnable. The delay is 200 ms from now.
        handler.postAtTime(
            androidx.core.view.s1(this, nextInfo, item, menu, 2, false),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun C(call: retrofit2.d_2<Any?>, response: retrofit2.w0_2<Any?>) {
        (target as kotlinx.coroutines.p_2<Any?>).resumeWith(Result.success(response))
    }

    override fun D(): ImageFrame? {
        return toFrameData((target as ImageReaderWrapper).D())
    }

    // Kind 12 works on the toolbar bar's window callback; every other kind works on a Toolbar.
    override fun onMenuModeChange(menu: MenuModel) {
        when (kind) {
            12 -> {
                val actionBar = target as ToolbarBar
                val callback = actionBar.windowCallback
                if (actionBar.decorToolbar.a.p()) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.a.t
                if (presenter == null || !presenter.m()) {
                    for (provider in toolbar.G.b as CopyOnWriteArrayList<androidx.core.view.s_2>) {
                        (provider as androidx.fragment.app.y0_2).a.t(menu)
                    }
                }
                val callback = toolbar.O
                callback?.onMenuModeChange(menu)
            }
        }
    }

    // Returns without action if the activity is already destroyed or no app can handle the capture
    // intent.
    override fun onGranted() {
        val fragment = target as PictureBaseFragment
        if (ActivityChecker.isDestroyed(fragment.activity)) {
            return
        }
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        if (intent.resolveActivity(fragment.activity!!.packageManager) == null) {
            return
        }
        ForegroundService.a(fragment.getAppContext())
        val context = fragment.getAppContext()
        val pictureSelectionConfig = fragment.config
        // Empty configured name gives "". With `config.b` set, the name is used as is; otherwise
        // it gets a millisecond-time prefix, as in "<millis>_photo.jpg".
        val photoFile: String? = if (TextUtils.isEmpty(pictureSelectionConfig.T)) "" else if (pictureSelectionConfig.b) pictureSelectionConfig.T else "${System.currentTimeMillis()}_${pictureSelectionConfig.T}"
        var fromFile: Uri?
        if (SdkVersion.isQ() && TextUtils.isEmpty(pictureSelectionConfig.W)) {
            val str = pictureSelectionConfig.f
            val applicationContext = context.applicationContext
            val arr = arrayOfNulls<Uri>(1)
            var str2: String? = Environment.getExternalStorageState()
            val dateTaken = DateFormatter.formatTime(System.currentTimeMillis())
            val contentValues = ContentValues(3)
            // The display name drops the extension, so "photo.jpg" becomes "photo". Without a dot,
            // a generated "IMG_" name is used instead.
            if (TextUtils.isEmpty(photoFile)) {
                contentValues.put("_display_name", FileNameCreator.create("IMG_"))
            } else if (photoFile!!.lastIndexOf(".") == -1) {
                contentValues.put("_display_name", FileNameCreator.create("IMG_"))
            } else {
                contentValues.put("_display_name", photoFile.substring(0, photoFile.lastIndexOf(".")))
            }
            // Falls back to image/jpeg when no MIME type is configured or the configured one is a
            // video type.
            contentValues.put("mime_type", if (TextUtils.isEmpty(str) || str!!.startsWith("video")) "image/jpeg" else str)
            if (SdkVersion.isQ()) {
                contentValues.put("datetaken", dateTaken)
                contentValues.put("relative_path", "DCIM/Camera")
            }
            // Uses the external volume only when external storage reports "mounted"; in any other
            // state the internal volume is used.
            if ("mounted" == str2) {
                arr[0] = applicationContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            } else {
                arr[0] = applicationContext.contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues)
            }
            fromFile = arr[0]
            if (fromFile != null) {
                str2 = fromFile.toString()
            } else {
                str2 = null
            }
            pictureSelectionConfig.a0 = str2
        } else {
            val createImageFile = kotlin.jvm.internal.SharedHelpers.createMediaFile(context, photoFile, pictureSelectionConfig.d, 1, pictureSelectionConfig.W)
            pictureSelectionConfig.a0 = createImageFile!!.getAbsolutePath()
            fromFile = FileProvider.getUriForFile(context, context.packageName + ".luckProvider", createImageFile)
        }
        // The camera starts only once an output URI exists. A failed MediaStore insert leaves
        // `fromFile` null and no activity is started.
        if (fromFile != null) {
            if (fragment.config.i) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            }
            intent.putExtra("output", fromFile)
            fragment.startActivityForResult(intent, 909)
        }
    }

    override fun a(): ImageFrame? {
        return toFrameData((target as ImageReaderWrapper).a())
    }

    override fun apply(input: Any?): PendingFuture<Any?> {
        return FutureUtils.immediate((target as Function<Any?, Any?>).apply(input))
    }

    // A null URI means nothing was picked, so the page exits.
    override fun onLaunchResult(result: Any?) {
        val uri = result as Uri?
        val fragment: PictureBaseFragment = target as SystemPickerFragment
        if (uri == null) {
            fragment.exitPage()
            return
        }
        val localMedia = fragment.buildLocalMedia(uri.toString())
        // Before Q, field `c` replaces `b`.
        localMedia.b = if (SdkVersion.isQ()) localMedia.b else localMedia.c
        // The result is dispatched only when confirmSelect returns 0; any other value exits.
        if (fragment.confirmSelect(localMedia, false) == 0) {
            fragment.dispatchResult()
        } else {
            fragment.exitPage()
        }
    }

    override fun close() {
        (target as ImageReaderWrapper).close()
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryReflection.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun e(): Int {
        return (target as ImageReaderWrapper).e()
    }

    // Kind 24 resumes the coroutine with the exception. Otherwise, under the session lock, the
    // opener is stopped, and the session is closed only for state indexes 4 to 6 and only when the
    // failure is not a cancellation.
    override fun onFailure(exc: Throwable) {
        when (kind) {
            24 -> (target as kotlinx.coroutines.p_2<Any?>).resumeWith(Result.failure(exc))
            else -> {
                synchronized((target as SessionController).sessionLock) {
                    (target as SessionController).sessionOpener.stop()
                    val captureSessionState = SessionStates.indexOf((target as SessionController).state)
                    if ((captureSessionState == 4 || captureSessionState == 5 || captureSessionState == 6) && exc !is CancellationException) {
                        CameraLogger.warn("CaptureSession")
                        (target as SessionController).finishClose()
                    }
                }
            }
        }
    }

    override fun g() {
        (target as ImageReaderWrapper).g()
    }

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        return BoundaryReflection.castTo(
            DropDataContentProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getDropDataProvider()
        ) as DropDataContentProviderBoundaryInterface
    }

    override fun getHeight(): Int {
        return (target as ImageReaderWrapper).getHeight()
    }

    override fun getSurface(): Surface? {
        return (target as ImageReaderWrapper).getSurface()
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryReflection.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun getWidth(): Int {
        return (target as ImageReaderWrapper).getWidth()
    }

    // The bitmap is wrapped with the adapter view's resources so the drawable gets that display's
    // density. The drawable transition does the rest.
    override fun transition(current: Bitmap?, adapter: com.bumptech.glide.request.target.h_2<*>?): Boolean {
        val resources = adapter!!.a.resources
        val drawable = BitmapDrawable(resources, current)
        return (target as ResourceTransition<Drawable>).transition(drawable, adapter)
    }

    override fun onTrigger() {
        (target as PictureBaseFragment).dispatchTrigger(TriggerType.DEFAULT)
    }

    override fun k() {
    }

    override fun l(classId: ClassIdentifier?, name: SimpleName?): kotlin.reflect.jvm.internal.impl.load.kotlin.r_2? {
        return null
    }

    // True only when that package is installed. A null context or a failed lookup (for example
    // NameNotFoundException) gives false.
    override fun isSupported(): Boolean {
        val context = target as Context? ?: return false
        return try {
            context.packageManager.getPackageInfo("com.zui.deviceidservice", 0) != null
        } catch (e: Exception) {
            false
        }
    }

    override fun n(): Int {
        return (target as ImageReaderWrapper).n()
    }

    override fun onComplete(task: Task<Any?>) {
        CastTaskHelper.handleTaskResult((target as LaunchTask).owner, "launchApplication", task)
    }

    override fun onSuccess(result: Any?) {
    }

    override fun p(name: SimpleName?, enumClassId: ClassIdentifier?, enumEntryName: SimpleName?) {
    }

    override fun q(listener: androidx.camera.core.impl.ValueObserver, executor: Executor) {
        (target as ImageReaderWrapper).q(ListenerWrapper(this, listener, 9), executor)
    }

    // Only messages tokened with this menu are dropped; pending work for other menus still runs.
    override fun onItemHoverExit(menu: MenuModel, item: MenuItem?) {
        val popup = target as CascadingPopup
        popup.hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem?): Boolean {
        return when (kind) {
            12 -> false
            else -> false
        }
    }

    override fun toString(): String {
        return when (kind) {
            16 -> {
                val packageFragment = target as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.f0_2
                "$packageFragment: ${(StorageUtils.getValue(
                    packageFragment.j,
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.f0_2.n[0]) as Map<*, *>).keys}"
            }
            else -> super.toString()
        }
    }

    // Same once-only result handling as onRequestCompleted, with the fixed status 2103. That same
    // code also goes to every listener.
    override fun onRequestReplaced(requestType: String?, requestId: Long, startTime: Long, endTime: Long) {
        val pendingResult = target as PendingMediaResult
        try {
            val status = Status(2103, null, null, null)
            pendingResult.setResult(RequestResult(status, 1))
        } catch (e: IllegalStateException) {
            MediaClient.LOG.warn("Result already set when calling onRequestReplaced")
        }
        for (listener in pendingResult.client.requestListeners as CopyOnWriteArrayList<RequestTrackerListener>) {
            listener.onRequestFinished(requestType, requestId, 2103, startTime, endTime)
        }
    }

    override fun v(name: SimpleName?, value: Any?) {
    }

    override fun w(name: SimpleName?, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2?) {
    }

    override fun getWebViewFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    override fun bind(callback: IdCallback) {
        // A null context binds nothing and the callback is never invoked.
        val context = target as Context? ?: return
        val baseIntent = Intent()
        baseIntent.setClassName(
            "com.zui.deviceidservice",
            "com.zui.deviceidservice.DeviceidService"
        )
        ServiceBinder.bind(context, baseIntent, callback, IdBinderConverter())
    }

    // A visitor is returned only for the argument named "b"; every other name gets null.
    override fun z(name: SimpleName?): kotlin.reflect.jvm.internal.impl.load.kotlin.s_2? {
        if ("b" == name!!.asString()) {
            return ArrayElementVisitor(this, 2)
        }
        return null
    }

    companion object {
        /**
         * Null passes through. Otherwise the frame is rewrapped with its own size and the original
         * timestamp.
         */
        @JvmStatic
        fun toFrameData(imageProxy: ImageFrame?): SettableImageFrame? {
            if (imageProxy == null) {
                return null
            }
            val tagBundle = androidx.camera.core.impl.n2_2.b
            return SettableImageFrame(
                imageProxy,
                Size(imageProxy.width, imageProxy.height),
                CaptureResultImageInfo(
                    SimpleCaptureResult(
                        null,
                        tagBundle,
                        imageProxy.imageInfo.timestamp
                    )
                )
            )
        }

        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun trimNotificationPrefix(str: String) {
            if (str.startsWith("gcm.n.")) {
                str.substring(6)
            }
        }

        @Throws(IllegalArgumentException::class)
        private fun createQueueItem(mediaInfo: MediaInfo?): MediaQueueItem {
            val item = MediaQueueItem(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null)
            if (mediaInfo == null) {
                throw IllegalArgumentException("media cannot be null.")
            }
            return item
        }

        private fun createBundleCopy(obj: Bundle?): Bundle {
            if (obj == null) throw NullPointerException("data")
            return Bundle(obj)
        }
    }
}
