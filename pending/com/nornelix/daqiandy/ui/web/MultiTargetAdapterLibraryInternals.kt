package com.nornelix.daqiandy.ui.web

import activityguard.ActivityGuard
import actionbar.ToolbarActionBarHost
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.camera.core.impl.s2_2
import androidx.camera.core.impl.u2_2
import androidx.core.content.FileProvider
import cameraconfig.TargetOptions
import castapi.ListenerRegistration
import castclient.CastClientImpl
import castclient.CastServiceProxy
import castsession.CastJoinRequest
import castsession.CastTaskLogger
import checks.Checks
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.internal.cast.zza
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.service.ForegroundService
import concurrent.FutureCompleter
import dashsource.DashPlaybackSource
import filenaming.FileNameGenerator
import headerreader.ClassHeaderReader
import headerreader.HeaderArrayVisitor
import ntptime.NtpTimeSync
import okhttp3.ResponseBody
import pickerevents.PickerEvent
import picturebase.PictureBaseFragment
import picturesystem.SystemCameraFragment
import picturesystem.SystemPickerFragment
import sdkcheck.SdkVersionChecker
import selection.SelectedMediaManager
import streamsharing.SharedStreamConfig
import streamsharing.SharedStreamUseCase
import symbolnames.SymbolClassId
import symbolnames.SymbolName
import timevalues.TimeValueFormatter
import java.io.File
import java.util.Arrays
import java.util.Collections
import java.util.Optional
import java.util.Stack
import java.util.UUID
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.impl.r2_2
import camquirks.CameraDeviceQuirks
import com.google.android.gms.tasks.OnCompleteListener
import com.nornelix.daqiandy.ui.filmdetail.PermissionRequestHandler
import com.nornelix.daqiandy.utils.SettingsNavigator
import com.nornelix.daqiandy.widgets.PlayerControlListener
import futures.FutureResultCallback
import mediaresult.MediaResultListener
import pickercallback.PickerCallback
import pickerevents.PickerEventListener
import resultcallback.ResultCallback
import subtitle.CueSubtitle
import transition.TransitionCreator

/**
 * The library kinds' code moved out of [MultiTargetAdapter], which the app never constructs:
 * Kotlin reflection visitors and protobuf ropes, Retrofit's optional converter, Cast joins and
 * compliance calls, a media3 subtitle, CameraX stream sharing, futures, the
 * picture picker's camera and results, appcompat's toolbar action bar and a DASH clock sync.
 * This file stays out of the build.
 */
object MultiTargetAdapterLibraryInternals {
    /**
     * A preset target class other than SharedStreamUseCase is rejected before anything is written.
     * The capture type and class are then forced, and a name is added only when none exists, e.g.
     * "<canonical class name>-<random UUID>".
     */
    constructor(config: androidx.camera.core.impl.l1_2) {
        this.kind = 21
        this.target = config
        val targetClassOption = TargetOptions.TARGET_CLASS
        val cls = config.j(targetClassOption, null) as Class<*>?
        if (cls != null && cls != SharedStreamUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $cls")
        }
        val captureType = u2_2.STREAM_SHARING
        config.m(s2_2.k7, captureType)
        config.m(targetClassOption, SharedStreamUseCase::class.java)
        val targetNameOption = TargetOptions.TARGET_NAME
        if (config.j(targetNameOption, null) == null) {
            config.m(targetNameOption, "${SharedStreamUseCase::class.java.canonicalName}-${UUID.randomUUID()}")
        }
    }

    /**
     * Two calls go out in order: code 18 carries the listener plus metadata, then code 17 carries
     * metadata only. The task completes with null only after both have been sent.
     */
    override fun accept(obj: Any?, obj2: Any?) {
        val client = obj as CastClientImpl
        val source = obj2 as TaskCompletionSource<Any?>
        client.getContext()
        val creator: Parcelable.Creator<ComplianceOptions> = ComplianceOptions.CREATOR
        val options = ComplianceOptions(-1, -1, 0, true)
        val service: zza = client.getService() as CastServiceProxy
        val metadata = ApiMetadata.d(options)
        val listener = (target as ListenerRegistration).listener
        val parcel: Parcel = service.zza()
        zzc.zze(parcel, listener)
        zzc.zzc(parcel, metadata)
        service.zzd(18, parcel)
        val service1: zza = client.getService() as CastServiceProxy
        val metadata1 = ApiMetadata.d(options)
        val parcel1: Parcel = service1.zza()
        zzc.zzc(parcel1, metadata1)
        service1.zzd(17, parcel1)
        source.setResult(null)
    }

    /**
     * A null or empty list counts as a cancel, so dispatchResult is never reached with nothing
     * selected.
     */
    override fun onResult(list: Any?) {
        val uris = list as List<*>?
        val fragment: PictureBaseFragment = target as SystemPickerFragment
        if (uris == null || uris.size == 0) {
            fragment.onCancelled()
            return
        }
        var i = 0
        // The index is advanced inside the lock, so each add to the shared selection list and its
        // step happen together.
        while (i < uris.size) {
            val media: LocalMedia = fragment.buildLocalMedia((uris[i] as Uri).toString())
            // On Q and above b is kept; below Q it is replaced by c.
            media.b = if (SdkVersionChecker.isAtLeastQ()) media.b else media.c
            synchronized(SelectedMediaManager::class.java) {
                SelectedMediaManager.selectedList.add(media)
                i++
            }
        }
        fragment.dispatchResult()
    }

    /**
     * A null from the delegate becomes Optional.empty() rather than null.
     */
    override fun convert(obj: Any?): Any? {
        return Optional.ofNullable((target as retrofit2.k<ResponseBody, Any?>).convert(obj as ResponseBody))
    }

    /**
     * Every cue applies from time 0 onward; a negative time returns none. This matches the single
     * event at 0 reported below.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        return if (timeUs >= 0L) target as List<Any?> else Collections.emptyList()
    }

    override fun k() {}

    override fun onCall(obj: Any?) {
        SystemCameraFragment.handlePermissionResult(target as SystemCameraFragment, obj as IntArray?)
    }

    /**
     * For kind 23 an exception wins over the cancelled flag; a cancel without an exception goes to
     * e(null). Every other kind only logs the join result.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            23 -> {
                val continuation = target as kotlinx.coroutines.p_2<Any?>
                val exception = task.exception
                if (exception == null) {
                    if (task.isCanceled) {
                        continuation.e(null)
                    } else {
                        continuation.resumeWith(Result.success(task.result))
                    }
                } else {
                    continuation.resumeWith(Result.failure(exception))
                }
            }
            else -> CastTaskLogger.logTaskResult((target as CastJoinRequest).source, "joinApplication", task)
        }
    }

    override fun onPlayerReady() {
        (target as PictureBaseFragment).dispatchEvent(PickerEvent.DEFAULT_EVENT)
    }

    override fun onFailure(th: Throwable) {
        (target as FutureCompleter<Any?>).setException(th)
    }

    /**
     * If set throws, the error is routed into setException so the future still completes.
     */
    override fun onSuccess(obj: Any?) {
        val completer = target as FutureCompleter<Any?>
        try {
            completer.set(obj)
        } catch (th: Throwable) {
            completer.setException(th)
        }
    }

    /**
     * Returns silently if the activity is gone or no app handles video capture. In that case no
     * file or MediaStore row is created.
     */
    override fun openVideoCapture() {
        val fragment = target as PictureBaseFragment
        if (ActivityGuard.isDestroyed(fragment.getActivity())) {
            return
        }
        val intent = Intent("android.media.action.VIDEO_CAPTURE")
        if (intent.resolveActivity(fragment.getActivity()!!.getPackageManager()) == null) {
            return
        }
        ForegroundService.a(fragment.getAppContext())
        val context: Context = fragment.getAppContext()
        val pictureSelectionConfig: PictureSelectionConfig = fragment.config
        // Empty when U is empty. When b is set, U is used as is; otherwise the current millis are
        // prefixed, e.g. "<millis>_clip.mp4".
        val capturePath =
            if (TextUtils.isEmpty(pictureSelectionConfig.U)) {
                ""
            } else if (pictureSelectionConfig.b) {
                pictureSelectionConfig.U
            } else {
                System.currentTimeMillis().toString() + "_" + pictureSelectionConfig.U
            }
        val uri: Uri?
        if (SdkVersionChecker.isAtLeastQ() && TextUtils.isEmpty(pictureSelectionConfig.W)) {
            val str = pictureSelectionConfig.g
            val applicationContext = context.applicationContext
            var insert: Uri? = null
            val externalStorageState = Environment.getExternalStorageState()
            val dateTaken = TimeValueFormatter.format(System.currentTimeMillis())
            val contentValues = ContentValues(3)
            // A path without a dot gets a generated "VID_" name; otherwise the extension is
            // stripped, e.g. "clip.mp4" gives "clip".
            if (TextUtils.isEmpty(capturePath) || capturePath.lastIndexOf(".") == -1) {
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, FileNameGenerator.createFileName("VID_"))
            } else {
                // Only the trailing extension is removed.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, capturePath.substring(0, capturePath.lastIndexOf(".")))
            }
            // An empty or image MIME type falls back to "video/mp4".
            contentValues.put(
                MediaStore.MediaColumns.MIME_TYPE,
                if (TextUtils.isEmpty(str) || str.startsWith("image")) "video/mp4" else str
            )
            if (SdkVersionChecker.isAtLeastQ()) {
                contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken)
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
            // The row goes to external storage only when it is mounted, otherwise to internal.
            insert =
                if (Environment.MEDIA_MOUNTED == externalStorageState) {
                    applicationContext.getContentResolver()
                        .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                } else {
                    applicationContext.getContentResolver()
                        .insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, contentValues)
                }
            uri = insert
            // Holds the URI string, or empty if the insert returned null.
            pictureSelectionConfig.a0 = uri?.toString() ?: ""
        } else {
            // The authority must match the declared FileProvider, or getUriForFile throws.
            val cameraFile: File = kotlin.jvm.internal.SharedHelpers.createMediaFile(context, capturePath, pictureSelectionConfig.e, 2, pictureSelectionConfig.W)
            pictureSelectionConfig.a0 = cameraFile.getAbsolutePath()
            uri =
                FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".luckProvider",
                    cameraFile
                )
        }
        // Without an output URI the camera is not launched.
        if (uri != null) {
            intent.putExtra("output", uri)
            if (fragment.config.i) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            }
            intent.putExtra("android.intent.extra.quickCapture", fragment.config.j0)
            intent.putExtra("android.intent.extra.durationLimit", fragment.config.u)
            intent.putExtra("android.intent.extra.videoQuality", fragment.config.p)
            // The result arrives with request code 909.
            fragment.startActivityForResult(intent, 909)
        }
    }

    override fun w(name: SymbolName, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2) {}

    override fun m(): s2_2 {
        return SharedStreamConfig(androidx.camera.core.impl.r1_2.a((target as androidx.camera.core.impl.l1_2)))
    }

    /**
     * A "version" value is stored only if it is an IntArray; anything else is ignored. A
     * non-string "multifileClassName" clears the field to null.
     */
    override fun v(name: SymbolName, obj: Any?) {
        val reader = target as ClassHeaderReader
        val key = name.asString()
        if ("version" == key) {
            if (obj is IntArray) {
                reader.metadataVersion = obj
                return
            }
            return
        }
        if ("multifileClassName" == key) {
            reader.multifileClassName = if (obj is String) obj else null
        }
    }

    /**
     * "data" and "filePartClassNames" share visitor mode 0, "strings" uses mode 1, and any other
     * array returns null.
     */
    override fun z(name: SymbolName): kotlin.reflect.jvm.internal.impl.load.kotlin.s_2? {
        val key = name.asString()
        return if ("data" == key || "filePartClassNames" == key) {
            HeaderArrayVisitor(this, 0)
        } else if ("strings" == key) {
            HeaderArrayVisitor(this, 1)
        } else {
            null
        }
    }

    override fun l(classId: SymbolClassId, name: SymbolName): kotlin.reflect.jvm.internal.impl.load.kotlin.r_2? {
        return null
    }

    override fun p(name: SymbolName, classId: SymbolClassId, entryName: SymbolName) {}

    /**
     * Requires the Stack target of kind 15. Leaf pieces are merged so that deeper entries stay
     * longer than the ones above them.
     */
    fun pushRope(byteString: kotlin.reflect.jvm.internal.impl.protobuf.e_2) {
        if (byteString.k()) {
            // Index of the largest depth length not above the size.
            var indexOf = Arrays.binarySearch(kotlin.reflect.jvm.internal.impl.protobuf.b0_2.h, byteString.size())
            // A miss returns -(insertion point)-1. For example, -4 means insertion point 3, which
            // becomes 2, the entry just below the size.
            if (indexOf < 0) {
                indexOf++
                indexOf = -indexOf - 1
            }
            val pop = kotlin.reflect.jvm.internal.impl.protobuf.b0_2.h[indexOf + 1]
            // When the top is already at least the next length up, the piece is pushed without
            // merging.
            if ((target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).isEmpty() || (target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).peek().size() >= pop) {
                (target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).push(byteString)
                return
            }
            val other = kotlin.reflect.jvm.internal.impl.protobuf.b0_2.h[indexOf]
            var pop2 = (target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).pop()
            // Shorter pieces on top are folded in front of the popped one, keeping their order.
            while (!(target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).isEmpty() && (target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).peek().size() < other) {
                pop2 = kotlin.reflect.jvm.internal.impl.protobuf.b0_2((target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).pop(), pop2)
            }
            var rope = kotlin.reflect.jvm.internal.impl.protobuf.b0_2(pop2, byteString)
            while (!(target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).isEmpty()) {
                var depthIndex = Arrays.binarySearch(kotlin.reflect.jvm.internal.impl.protobuf.b0_2.h, rope.b)
                if (depthIndex < 0) {
                    depthIndex++
                    depthIndex = -depthIndex - 1
                }
                // Merging stops once the entry below is long enough for the merged rope's depth.
                if ((target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).peek().size() >= kotlin.reflect.jvm.internal.impl.protobuf.b0_2.h[depthIndex + 1]) {
                    break
                }
                rope = kotlin.reflect.jvm.internal.impl.protobuf.b0_2((target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).pop(), rope)
            }
            (target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).push(rope)
            return
        }
        // A composite is split into its two children, first then second, so the order is kept.
        if (byteString is kotlin.reflect.jvm.internal.impl.protobuf.b0_2) {
            val rope = byteString as kotlin.reflect.jvm.internal.impl.protobuf.b0_2
            pushRope(rope.c)
            pushRope(rope.d)
            return
        }
        throw IllegalArgumentException("Has a new type of ByteString been created? Found ${byteString.javaClass}")
    }

    /**
     * There is exactly one event, at time 0; any other index fails the argument check.
     */
    override fun getEventTime(i: Int): Long {
        Checks.checkArgument(i == 0)
        return 0L
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Before 0 the next event is index 0; from 0 on there is none (-1).
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return if (timeUs < 0L) 0 else -1
    }

    override fun d(): androidx.camera.core.impl.k1_2 {
        return target as androidx.camera.core.impl.l1_2
    }

    fun createPlaceholderView(i: Int): View? {
        if (i != 0) {
            return null
        }
        val context = (target as ToolbarActionBarHost).decorToolbar.toolbar.getContext()
        return View(context)
    }

    fun markPlayed(i: Int) {
        if (i != 0) {
            return
        }
        val host = target as ToolbarActionBarHost
        // The menu is marked prepared only the first time.
        if (!host.menuCallbackSet) {
            host.decorToolbar.menuPrepared = true
            host.menuCallbackSet = true
        }
    }

    fun refreshPlaybackTime() {
        val source = target as DashPlaybackSource
        val offset: Long
        // Both fields are read under the lock so they agree. Uninitialised gives
        // -9223372036854775807, which is Long.MIN_VALUE + 1.
        synchronized(NtpTimeSync.LOCK) {
            offset = if (NtpTimeSync.isInitialized) NtpTimeSync.elapsedRealtimeOffsetMs else -9223372036854775807L
        }
        source.elapsedRealtimeOffsetMs = offset
        source.processManifest(true)
    }

    /** The library kinds' targets of MultiTargetAdapter(i: Int). */
    fun MultiTargetAdapter(i: Int): Any? = when (i) {
            15 -> Stack<Any>()
            27 -> CameraDeviceQuirks.quirks.i(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
        else -> null
    }

    /**
     * Drains the whole stack, not just the two pushed pieces. Each popped piece is joined on
     * the left, so older pieces stay in front.
     */
    @JvmStatic
    fun concatRopes(obj: MultiTargetAdapter, obj2: kotlin.reflect.jvm.internal.impl.protobuf.e_2, obj3: kotlin.reflect.jvm.internal.impl.protobuf.e_2): kotlin.reflect.jvm.internal.impl.protobuf.e_2 {
        obj.pushRope(obj2)
        obj.pushRope(obj3)
        var pop = (obj.target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).pop()
        while (!(obj.target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).isEmpty()) {
            pop = kotlin.reflect.jvm.internal.impl.protobuf.b0_2((obj.target as Stack<kotlin.reflect.jvm.internal.impl.protobuf.e_2>).pop(), pop)
        }
        return pop
    }

    // The photo-view tap, image-transition, player-state and result-sink members of
    // MultiTargetAdapter, which only those libraries' own callbacks reach (no app code builds an
    // adapter of their kinds or calls them).
    fun getPlayerState(): PlayerStateSource {
        return target as PlayerStateSource
    }

    override fun onTap() {
        (target as WebMenuController).actionPanel?.handleAction()
    }

    override fun createTransition(dataSource: ImageDataSource, isFirstResource: Boolean): ImageTransition {
        val transition = (target as AdTransitionFactory).createTransition(dataSource, isFirstResource)
        return WrappedTransition(this, transition)
    }

    fun forwardResult(obj: Any?) {
        (target as ResultSink).onResult(obj)
    }

    fun forwardError(e: Exception) {
        (target as ResultSink).onError(e)
    }
}
