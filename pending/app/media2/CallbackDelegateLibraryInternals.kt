package app.media2

import com.google.android.gms.common.api.internal.a1_2
import com.google.android.gms.tasks.Continuation
import android.os.Bundle
import android.util.Log
import client.ActionProvider
import com.nornelix.daqiandy.ui.web.PositionCurveColumn
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.LockedConnectionManager
import com.google.android.gms.common.internal.ClientPreconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import auth.AuthException
import composition.CompositionFactory
import composition.CompositionResult
import debuglog.DebugLogger
import app.util3.AppHelper as ImageLoader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedHashMap
import java.util.Objects
import java.util.zip.ZipInputStream
import callback.ClickCallback
import com.nornelix.daqiandy.widgets.FilmByIdContinuation
import com.nornelix.daqiandy.widgets.player.BannerClickStore

/**
 * The library kinds' code moved out of [CallbackDelegate], which the app never constructs: a
 * Firebase reCAPTCHA continuation, Play services' connection callbacks, a byte buffer reader,
 * Lottie's composition loading, the picture selector's default window animation and an SDK
 * listener's empty callback. It stays out of the build.
 */
class CallbackDelegateLibraryInternals(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : Continuation<Any?, Any?>, ClickCallback, a1_2, BannerClickStore, FilmByIdContinuation, StringCallback, ConfirmCallback, OnConfirmCallback, DialogActionCallback, PlayClickCallback, ListCallback, IndexCallback, SelectCallback, ViewModelOwner, WifiP2pListener, AdClickListener, CloseListener, PlayerCallback {
    /**
     * Every kind except 28 starts with an empty LinkedHashMap for cacheByFirstId. Kind 28 leaves
     * target null, so getAnimationStyle can build its default lazily.
     */
    constructor(kind: Int) : this(null, kind) {
        if (kind != 28) {
            target = LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * The owner is only null-checked and not kept; target holds the action for then.
     */
    constructor(owner: ActionProvider, action: RecaptchaAction) : this(action, 3) {
        Objects.requireNonNull(owner)
    }

    /**
     * The column is not kept; only the router is stored, under kind 0.
     */
    constructor(router: ActionRouter, column: PositionCurveColumn) : this(router, 0)

    // Big-endian view over the first [limit] bytes.
    constructor(bytes: ByteArray, limit: Int) : this(
        (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(limit) as ByteBuffer,
        1
    )

    /**
     * The first loader seen for a given first id wins, and later loaders with the same first id
     * are ignored. A loader with no ids is never stored.
     */
    fun cacheByFirstId(imageLoader: ImageLoader) {
        @Suppress("UNCHECKED_CAST")
        val map = target as LinkedHashMap<Any?, Any?>
        val keys = imageLoader.ids
        if (keys.size > 0 && !map.containsKey(keys[0])) {
            map.put(imageLoader.ids[0], imageLoader)
        }
    }

    /**
     * The index is absolute, while remaining() counts from the position, which is zero after
     * wrapping. So this checks that i + 2 fits within the limit: with limit 10, i = 8 reads bytes
     * 8 and 9, and i = 9 returns -1. A stored value of -1 reads the same as an out-of-range index,
     * and a negative i throws.
     */
    fun getShortAt(i: Int): Short {
        val buffer = target as ByteBuffer
        return if (buffer.remaining() - i < 2) (-1).toShort() else buffer.getShort(i)
    }

    fun remaining2(): Int = (target as ByteBuffer).remaining()

    fun setByteOrder(byteOrder: ByteOrder) {
        (target as ByteBuffer).order(byteOrder)
    }

    /**
     * This is the same bounds rule for four bytes: with limit 10, i = 6 reads bytes 6 to 9, and i
     * = 7 returns -1. A stored -1 cannot be told apart from an out-of-range index.
     */
    fun getIntAt(i: Int): Int {
        val buffer = target as ByteBuffer
        return if (buffer.remaining() - i < 4) -1 else buffer.getInt(i)
    }

    /**
     * On success the stored RecaptchaAction is run on the resolved client. An AuthException
     * becomes a successful task with an empty string, so the chain goes on. Any other failure is
     * passed on as a failed task.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
        }
        val cause = task.exception
        ClientPreconditions.checkNotNull(cause)
        if (cause is AuthException) {
            // Level 4 is Log.INFO; the message is read only when that level is enabled.
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                cause.message
            }
            return Tasks.forResult("")
        }
        return Tasks.forException(cause!!)
    }

    fun parseAnimation(input: String, inputStream: InputStream, contentType: String?, cacheKey: String?): CompositionResult {
        val extension: BannerListTypeToken
        val result: CompositionResult
        val router = target as ActionRouter
        // With no content type the response counts as JSON unless the URL names a .lottie file.
        // The query is cut off first, so "a/b.lottie?v=2" checks "a/b.lottie" and is treated as a
        // zip.
        val isZip = (contentType ?: "application/json").contains("application/zip") || input.split("\\?".toRegex()).toTypedArray()[0].endsWith(".lottie")
        if (isZip) {
            DebugLogger.debug()
            extension = BannerListTypeToken.ZIP
            // With a null cacheKey nothing is written to disk and the composition is not keyed.
            // Otherwise the stream is copied into a cache file and parsed from that file, keyed by
            // input. cacheKey itself is only tested for null.
            result = if (cacheKey == null) CompositionFactory.fromZipStream(ZipInputStream(inputStream), null)
            else CompositionFactory.fromZipStream(ZipInputStream(FileInputStream(router.writeCacheFile(input, inputStream, extension))), input)
        } else {
            DebugLogger.debug()
            extension = BannerListTypeToken.JSON
            if (cacheKey == null) {
                result = CompositionFactory.fromJsonStream(inputStream, null)
            } else {
                val cacheFile = router.writeCacheFile(input, inputStream, extension)
                result = CompositionFactory.fromJsonStream(FileInputStream(cacheFile.absolutePath), input)
            }
        }
        // The ".temp" suffix is dropped only after a successful parse, so a failed parse never
        // appears as a finished cache entry. A failed rename is only logged, and the parsed result
        // is still returned.
        if (cacheKey != null && result.value != null) {
            val cacheFileName = ActionRouter.buildCacheName(input, extension, true)
            val tempCacheFile = File(router.lottieCacheDir(), cacheFileName)
            val newCacheFile = File(tempCacheFile.absolutePath.replace(".temp", ""))
            val renamed = tempCacheFile.renameTo(newCacheFile)
            newCacheFile.toString()
            DebugLogger.debug()
            if (!renamed) {
                DebugLogger.warning("Unable to rename cache file " + tempCacheFile.absolutePath + " to " + newCacheFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * The default style is built once and stored in target, so later calls return the same
     * instance. Slots a and c take the enter animation, and b and d take the exit animation.
     */
    fun getAnimationStyle(): PictureWindowAnimationStyle {
        return if (target != null) {
            target as PictureWindowAnimationStyle
        } else {
            val style = PictureWindowAnimationStyle()
            style.a = R.anim.ps_anim_enter
            style.b = R.anim.ps_anim_exit
            style.c = R.anim.ps_anim_enter
            style.d = R.anim.ps_anim_exit
            target = style
            style
        }
    }

    /**
     * The lock is held across the merge and the call to k, and it is released in finally even if
     * either throws. The first bundle is kept as it is. Later ones are merged into it, with their
     * keys replacing older values, and a null bundle leaves the saved one unchanged.
     */
    override fun h(bundle: Bundle?) {
        val manager = target as LockedConnectionManager
        manager.lock.lock()
        try {
            val saved = manager.t
            if (saved == null) {
                manager.t = bundle
            } else if (bundle != null) {
                saved.putAll(bundle)
            }
            manager.u = ConnectionResult.f
            LockedConnectionManager.k(manager)
        } finally {
            manager.lock.unlock()
        }
    }

    /**
     * This updates u and calls k under the same lock as h and p, so these three never interleave.
     */
    override fun q(u: ConnectionResult) {
        val self = target as LockedConnectionManager
        self.lock.lock()
        try {
            self.u = u
            LockedConnectionManager.k(self)
        } finally {
            self.lock.unlock()
        }
    }

    override fun p(cause: Int, selfInitiated: Boolean) {
        val manager = target as LockedConnectionManager
        val lock = manager.lock
        lock.lock()
        try {
            // The early branch is taken only when w is still false and v exists and reports z().
            // It sets w, so the next call falls through to j; the return still unlocks through
            // finally.
            if (!manager.w) {
                val client = manager.v
                if (client != null && client.z()) {
                    manager.w = true
                    manager.e.onConnectionSuspended(cause)
                    return
                }
            }
            manager.w = false
            LockedConnectionManager.j(manager, cause, selfInitiated)
        } finally {
            lock.unlock()
        }
    }

    override fun onEmpty() {}
}
