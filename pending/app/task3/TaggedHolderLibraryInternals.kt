/*
 * Holds two untyped slots, primary and secondary, whose meaning is fixed by the integer type tag
 * that each constructor sets, and most methods cast the slots to the types their own role expects.
 * In one role the holder is a polynomial over a field: the field sits in primary and the
 * coefficients in secondary, highest degree first, and plus, multiply, evaluate and toString build
 * new holders rather than changing this one. In another role it parses path text from primary into
 * an android Path, caches the result in secondary and keeps each path's current point in a shared
 * static map. Camera roles wrap a CameraCaptureSession or a CameraManager with a parameter object,
 * and cache roles memoise factory results per class. The remaining methods forward to
 * interceptors, executors or views held in the slots, and calling a method on a holder built for
 * another role fails at its first cast.
 */
package app.task3

// Outside libraries' internals, whole: the roles of this TaggedHolder serve ZXing's Galois-field
// polynomials, CameraX's camera manager compat and capture sessions, Play services (measurement
// event interceptor, Cast images, tasks), media3's track renderers, Kotlin reflection, vector path
// data and androidx core's font loading. No app code constructs it; only CastCompatHelper, also
// library internals, takes one. This file stays out of the build.

import app.tasks.d0_2
import app.tasks.f_2
import app.tasks.z_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.os.RemoteException
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk

import b4.j0_2

import br.x_2

import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.internal.measurement.zzda
import com.google.android.gms.internal.measurement.zzo
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.TaskCompletionSource
import com.nornelix.daqiandy.widgets.ads.FontLoadCallback

import geometry.FloatPoint

import java.lang.ref.SoftReference
import java.util.Collections
import java.util.LinkedList
import java.util.StringTokenizer
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

import kotlin.collections.ScreenHelpers

import pathdata.PathCommands

import app.task3.r_2

import t3.c1_2

import ys.d1_2
import ys.l0_2
import ys.x0

import app.ads.events.e1_2
import app.ads.events.t1
import app.ads.events.y0_2

/**
 * Several unrelated interfaces are implemented together, and each override is only usable on a
 * holder whose tag gave the slots the types that override casts to.
 */
class TaggedHolder : i0.c_2, t_2, xd.a_2, zzo, t1 {

    /**
     * Every constructor sets this once. toString, getOrCreate and getOrComputeAll branch on it,
     * and the constructors that take an explicit tag use it to choose what goes into the slots.
     */
    @JvmField
    val type: Int

    /**
     * The content depends on the tag: a field object for polynomials, path text before parsing, a
     * capture session or camera manager, a factory function, the sentinel entry of a grouped map,
     * and so on.
     */
    @JvmField
    var primary: Any? = null

    /**
     * For polynomials this slot holds the normalized coefficient array. For path data it starts
     * null and later caches the parsed Path.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Sets only the tag and leaves both slots null.
     */
    constructor(_type: Int, flag: Boolean) {
        type = _type
    }

    /**
     * Stores the value in secondary only; primary stays null.
     */
    constructor(value: Any?, _type: Int) {
        type = _type
        secondary = value
    }

    constructor(secondaryValue: Any?, primaryValue: Any?, _type: Int) {
        type = _type
        secondary = secondaryValue
        primary = primaryValue
    }

    constructor(primaryValue: Any?, secondaryValue: Any?, flag: Boolean, _type: Int) {
        type = _type
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Tag 12 keeps only the image's b field in primary, or null when the image is null.
     */
    constructor(image: WebImage?) {
        type = 12
        primary = image?.b
    }

    /**
     * Tag 13 puts the listener in secondary. It hands this holder to source.a.zzf, and only after
     * that is primary set to an empty HashSet.
     */
    constructor(source: ye.a_2, listener: a8.b_2?) {
        type = 13

        secondary = listener
        source.a.zzf(xg.b_2(this))

        primary = HashSet<Any>()
    }

    /**
     * With tag 10, primary gets a quirk looked up by class and secondary gets a value built from
     * s. With any other tag, primary gets s with commas turned into spaces and secondary stays
     * null. For example, "M0,0L10,10" becomes "M0 0L10 10", which fillPath can then split on
     * spaces.
     */
    constructor(s: String, _type: Int) {
        type = _type

        val values = when (type) {
            10 -> {
                Pair(
                    w.a_2.a.i(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?,
                    com.google.gson.internal.e_2(s)
                )
            }

            else -> {
                Pair(if (s.contains(",")) s.replace(",", " ") else s, null)
            }

        }

        primary = values.first
        secondary = values.second
    }

    /**
     * Tag 14 keeps the frame and its layout params so that setWidth and setHeight can edit the
     * params and reassign them.
     */
    constructor(frameLayout: FrameLayout) {
        type = 14

        secondary = frameLayout

        // This cast throws when the frame carries params that are not MarginLayoutParams; null
        // params stay null.
        primary = frameLayout.layoutParams as ViewGroup.MarginLayoutParams?

        if (primary is LinearLayout.LayoutParams) {
            (primary as LinearLayout.LayoutParams).gravity = Gravity.START
        }
    }

    /**
     * Tag 15 stores the field and a normalized coefficient array, highest degree first. Leading
     * zeros are removed, so index 0 is non-zero unless the whole polynomial is zero, which is
     * stored as [0]. For example, [0,0,3,5] gives [3,5], [0,0] gives [0], and [0] or [7,0] are
     * kept as they are. isZero and getDegree rely on this, and an empty array throws
     * IllegalArgumentException.
     */
    constructor(galoisField: yi.a_2, coefficients: IntArray) {
        type = 15

        if (coefficients.isEmpty()) throw IllegalArgumentException()

        primary = galoisField

        // Leading term must be non-zero for anything except the constant polynomial "0"
        if (coefficients.size > 1 && coefficients[0] == 0) {
            // The scan starts at index 1 because index 0 is already known to be zero.
            var firstNonZero = 1
            while (firstNonZero < coefficients.size && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == coefficients.size) {
                secondary = intArrayOf(0)
            } else {
                secondary = IntArray(coefficients.size - firstNonZero)
                System.arraycopy(
                    coefficients,
                    firstNonZero,
                    secondary!!,
                    0,
                    (secondary as IntArray).size
                )
            }
        } else {
            // The caller's array is stored without copying, and multiply(1) and plus can hand this
            // same holder back.
            secondary = coefficients
        }
    }

    /**
     * Tag 18 gets a ConcurrentHashMap and any other tag gets a ys.q_2. getOrCreate reads secondary
     * as a ys.q_2 under tag 16 and as a ConcurrentHashMap under every other tag, so the tag passed
     * here has to agree with that.
     */
    constructor(factory: ((Any?) -> Any?)?, _type: Int) {
        type = _type

        primary = factory
        secondary = when (type) {
            18 -> ConcurrentHashMap<Any, Any>()
            else -> ys.q_2()
        }
    }

    /**
     * Tag 1 wraps a capture session. captureBurst2 and both setRepeating methods dereference
     * params with !!, so it must be non-null by the time they run.
     */
    constructor(session: CameraCaptureSession, params: u.e_2?) {
        type = 1

        primary = session
        secondary = params
    }

    /**
     * This mirrors the one-argument factory constructor. Tag 19 gets a ConcurrentHashMap and other
     * tags get a ys.q_2, while getOrComputeAll expects a ys.q_2 only under tag 17.
     */
    constructor(_type: Int, factory: ((Any?, Any?) -> Any?)?) {
        type = _type

        primary = factory
        secondary = when (type) {
            19 -> ConcurrentHashMap<Any, Any>()
            else -> ys.q_2()
        }
    }

    /**
     * Tag 2 stores the system CameraManager and the params. The availability methods lock params.a
     * and use it as a map from callback to wrapper, and params.b is passed along to the manager
     * calls.
     */
    constructor(context: Context, params: u.r_2?) {
        type = 2

        primary = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        secondary = params
    }

    /**
     * Tag 25 sets up an empty grouped map: a sentinel entry with a null key in primary and a
     * HashMap from key to entry in secondary, which put and toString then use. Other tags get an
     * empty LinkedList and a fresh plain object.
     */
    constructor(_type: Int) {
        type = _type

        when (_type) {
            25 -> {
                primary = zu.e_2(null)
                secondary = HashMap<Any, Any>()
            }

            else -> {
                primary = LinkedList<Any>()
                secondary = Any()
            }
        }
    }

    /**
     * Returns the sum of two polynomials over the same field object.
     */
    operator fun plus(other: TaggedHolder): TaggedHolder {
        val galoisField = primary as yi.a_2

        // The two fields are compared with equals, and a mismatch throws IllegalArgumentException.
        require(!(galoisField != other.primary as yi.a_2)) { "GenericGFPolys do not have same GenericGF field" }

        // When one operand is zero, the other operand itself is returned rather than a copy.
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }

        var smallerCoefficients = secondary as IntArray
        var largerCoefficients = other.secondary as IntArray
        // The arrays are swapped so that the rest of the method can assume largerCoefficients is
        // the longer one.
        if (smallerCoefficients.size > largerCoefficients.size) {
            val temp = smallerCoefficients
            smallerCoefficients = largerCoefficients
            largerCoefficients = temp
        }
        val sumDiff = IntArray(largerCoefficients.size)
        val lengthDiff = largerCoefficients.size - smallerCoefficients.size
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff)

        // Coefficients are aligned at the low-degree end and combined with xor. For example,
        // [1,2,3] plus [4,5] has lengthDiff 1 and gives [1, 2 xor 4, 3 xor 5] = [1,6,6].
        for (i in lengthDiff until largerCoefficients.size) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] xor largerCoefficients[i]
        }

        // The constructor normalizes again, so leading terms that cancel drop out: [1,2] plus
        // [1,3] gives [0,1], which is stored as [1].
        return TaggedHolder(galoisField, sumDiff)
    }

    /**
     * Writes the argument to the service first, then records source as the single pending
     * completion. If a completion is already pending, this source fails at once with status 2001
     * and the earlier one is kept, but the outgoing call has already been made by then.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(a: Any?, b: Any?) {
        val castClient = primary as ud.m_2
        val argument = secondary as String?
        val client = a as d0_2
        val source = b as TaskCompletionSource<Void?>

        com.google.android.gms.common.internal.ClientPreconditions.checkState("Not connected to device", castClient.h())

        client.getContext()
        val options = ComplianceOptions(-1, -1, 0, true)
        val service = client.getService() as f_2
        val metadata = ApiMetadata.d(options)
        val parcel = service.zza()
        parcel.writeString(argument)
        zzc.zzc(parcel, metadata)
        service.zzd(5, parcel)

        // Holding the lock on castClient.i makes the test of f and its assignment one step, so two
        // concurrent calls cannot both become the pending source.
        synchronized(castClient.i!!) {
            if (castClient.f != null) {
                source.setException(
                    com.google.android.gms.common.internal.ClientPreconditions.exceptionFor(
                        Status(
                            2001,
                            null,
                            null,
                            null
                        )
                    )
                )
            } else {
                castClient.f = source
            }
        }
    }

    /**
     * Parses the text in primary once and caches the resulting Path in secondary; later calls only
     * copy that cached Path into the caller's path. The text is split on the command letters,
     * which are also returned as tokens, so "M0 0L10 10Z" yields M, "0 0", L, "10 10", Z. Each run
     * of numbers goes to parseSegment together with the last command seen.
     */
    fun fillPath(path: Path) {
        // Lazy loading
        if (secondary != null) {
            // Path.set copies the contents, so later changes to the caller's path do not touch the
            // cache.
            path.set(secondary as Path)
            return
        }
        val parsedPath = Path()

        var currentCommand = ""

        val tokenizer = StringTokenizer(primary as String?, PATH_DATA, true)
        while (tokenizer.hasMoreTokens()) {
            val pathToken = tokenizer.nextToken()
            if (pathToken.isEmpty()) {
                continue
            }
            if (PathCommands.commands.contains(pathToken)) {
                currentCommand = pathToken
                // Closed path
                if (pathToken == "Z" || pathToken == "z") {
                    // Z and z take no numbers, so they are applied as soon as the letter is seen,
                    // with an empty tokenizer.
                    parseSegment(parsedPath, pathToken, StringTokenizer("", ""))
                }
            } else {
                // Numbers inside a run must be separated by spaces, and parseSegment reads at most
                // the first six of them.
                val subTokenizer = StringTokenizer(pathToken, " ")
                parseSegment(parsedPath, currentCommand, subTokenizer)
            }
        }
        // The point state in currentPoints is keyed on parsedPath, not on the caller's path.
        secondary = parsedPath
        path.set(parsedPath)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(CameraAccessException::class)
    fun captureBurst2(
        list: List<*>, executor: h0.f_2?, callback: CameraCaptureSession.CaptureCallback?
    ): Int {
        // The burst runs on the session from tag 1 with params.a taken from secondary; a null
        // secondary throws NullPointerException.
        val wrappedCallback = t.k(executor, callback)

        val params = secondary as u.e_2?
        return (primary as CameraCaptureSession).captureBurst(list as List<CaptureRequest>, wrappedCallback, params!!.a)
    }

    /**
     * Evaluates the polynomial at the point i. At 0 the result is the constant term. At 1 every
     * power equals 1, so the result is the xor of all coefficients; for example, [3,5] gives 6.
     * For any other i the coefficients are folded in Horner form from the highest degree down:
     * each step combines the running result with i through the field's b and then xors in the next
     * coefficient.
     */
    fun evaluate(i: Int): Int {
        val coefficients = secondary as IntArray

        if (i == 0) {
            return getCoefficient(0)
        }

        if (i == 1) {
            var sum2 = 0
            for (coefficient in coefficients) {
                sum2 = sum2 xor coefficient
            }
            return sum2
        }

        var result = coefficients[0]
        val size = coefficients.size
        for (index in 1 until size) {
            result = ((primary as yi.a_2).b(i, result) xor coefficients[index])
        }
        return result
    }

    /**
     * Returns the factory result for kClass. It is computed on the first request and cached under
     * the key ScreenHelpers.B(kClass).
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrCreate(kClass: br.d_2): us.b_2? {
        when (type) {
            16 -> {
                // Under tag 16 the store returns an x0 that holds a SoftReference, so a cached
                // value can be cleared under memory pressure and computed again later.
                // Double-checked locking on that holder keeps concurrent callers from filling it
                // twice.
                val reference = (secondary as ys.q_2).get(ScreenHelpers.B(kClass)) as x0
                var entry = reference.a.get()
                if (entry == null) {
                    synchronized(reference) {
                        entry = reference.a.get()
                        if (entry == null) {
                            // The result is wrapped in ys.k before caching, so a null result is
                            // stored as well and is not recomputed.
                            entry = ys.k((primary as (Any?) -> Any?).invoke(kClass) as us.b_2?)
                            reference.a = SoftReference(entry)
                        }
                    }
                }
                return (entry as ys.k).a
            }

            else -> {
                // Under other tags, getOrPut on a ConcurrentHashMap may run the factory more than
                // once under contention, but only the first stored value is returned to every
                // caller.
                val cache = secondary as ConcurrentHashMap<Any?, Any?>
                return (cache.getOrPut(ScreenHelpers.B(kClass)) {
                    ys.k((primary as (Any?) -> Any?).invoke(kClass) as us.b_2?)
                } as ys.k).a
            }
        }
    }

    /**
     * Any failure of the awaited future is rethrown as an IllegalStateException, with the original
     * throwable attached as the cause.
     */
    override fun onFailure(e: Throwable) {
        throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", e)
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrComputeAll(kClass: br.d_2, list: ArrayList<*>): Any? {
        when (type) {
            17 -> {
                // Under tag 17 the per-class entry sits behind a soft reference and is filled with
                // the same double-checked locking as getOrCreate.
                val reference = (secondary as ys.q_2).get(ScreenHelpers.B(kClass)) as x0
                var entry = reference.a.get()
                if (entry == null) {
                    synchronized(reference) {
                        entry = reference.a.get()
                        if (entry == null) {
                            entry = d1_2()
                            reference.a = SoftReference(entry)
                        }
                    }
                }
                val parametrizedEntry = entry as d1_2

                // A new key list is built on every call, so the lookup depends on ArrayList
                // equality of the wrapped elements.
                val typeKeys = ArrayList(list.map {
                    l0_2(it as x_2)
                })

                val results = parametrizedEntry.a as ConcurrentHashMap<Any?, Any?>
                // The factory result is stored in an iq.ResumeValue, or, if the factory throws,
                // the throwable passed through yj.a_2.f is stored instead. Either way, what the
                // caller gets back comes from g() on that stored value.
                return (results.getOrPut(typeKeys) {
                    iq.ResumeValue(
                        try {
                            (primary as (Any?, Any?) -> Any?).invoke(kClass, list) as us.b_2?
                        } catch (e: Throwable) {
                            // The throwable is stored rather than rethrown here, so the factory is
                            // not called again for the same class and arguments.
                            yj.a_2.f(e)
                        }
                    )
                } as iq.ResumeValue).g()
            }

            else -> {
                val cache = secondary as ConcurrentHashMap<Any?, Any?>
                // Under any tag other than 17, the per-class entry is held strongly and this class
                // never removes it.
                val parametrizedEntry = cache.getOrPut(ScreenHelpers.B(kClass)) {
                    d1_2()
                } as d1_2

                val typeKeys = ArrayList(list.map {
                    l0_2(it as x_2)
                })

                val results = parametrizedEntry.a as ConcurrentHashMap<Any?, Any?>
                return (results.getOrPut(typeKeys) {
                    iq.ResumeValue(
                        try {
                            (primary as (Any?, Any?) -> Any?).invoke(kClass, list) as us.b_2?
                        } catch (e: Throwable) {
                            yj.a_2.f(e)
                        }
                    )
                } as iq.ResumeValue).g()
            }
        }
    }

    @Throws(u.a_2::class)
    fun getCameraCharacteristics2(s: String): CameraCharacteristics {
        try {
            return (primary as CameraManager).getCameraCharacteristics(s)
        } catch (e2: CameraAccessException) {
            throw u.a_2(e2)
        }
    }

    /**
     * Because coefficients are stored highest degree first, degree i is read from the end. For
     * [3,5], degree 0 gives 5 and degree 1 gives 3. A degree above getDegree() throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getCoefficient(i: Int): Int {
        val coefficients = secondary as IntArray
        return coefficients[coefficients.size - 1 - i]
    }

    @Throws(u.a_2::class)
    fun getEmptySet(): Set<*> {
        return Collections.emptySet<Any>()
    }

    /**
     * This relies on the normalized storage: [3,5] has degree 1, and the zero polynomial [0]
     * reports degree 0.
     */
    fun getDegree(): Int {
        return (secondary as IntArray).size - 1
    }

    /**
     * Forwards the event with the timestamp moved to the last argument. A RemoteException is
     * logged through the service's a when that is set and dropped otherwise, while any other
     * exception propagates.
     */
    fun interceptEvent(timestamp: Long, origin: String?, eventName: String?, params: Bundle?) {
        try {
            (primary as zzda).zze(origin, eventName, params, timestamp)
        } catch (e: RemoteException) {
            val measurement: e1_2? = (secondary as AppMeasurementDynamiteService).a
            if (measurement != null) {
                val logger = measurement.f
                e1_2.l(logger)
                logger.i.b(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Checking index 0 is enough only because the constructor strips leading zeros, which leaves
     * [0] as the only array that starts with 0.
     */
    fun isZero(): Boolean {
        return (secondary as IntArray)[0] == 0
    }

    /**
     * For i of 0 this returns the field's c, and for 1 it returns this holder itself, still
     * sharing its array. For any other i, each coefficient is passed through the field's b
     * together with i.
     */
    fun multiply(i: Int): TaggedHolder {
        val coefficients = secondary as IntArray
        val galoisField = primary as yi.a_2
        return when (i) {
            0 -> {
                galoisField.c
            }

            1 -> {
                this
            }

            else -> {
                val sizeResult = coefficients.size
                val result = IntArray(sizeResult)
                for (index in 0 until sizeResult) {
                    result[index] = galoisField.b(coefficients[index], i)
                }
                // The constructor normalizes the new array, dropping any leading zeros.
                TaggedHolder(galoisField, result)
            }
        }
    }

    /**
     * A result code of 0 posts the typeface from result.a to the callback, and any other code is
     * posted on as given. Both cases go through the executor in secondary rather than calling the
     * callback inline.
     */
    fun applyFontResult(result: v1.e_2) {
        val executor = secondary as m9.a_2
        val callback = primary as FontLoadCallback?
        val resultCode = result.b
        if (resultCode == 0) {
            val typeface = result.a
            executor.execute(i0.g_2(callback, typeface, 16))
        } else {
            executor.execute(z_2(callback, resultCode, 8))
        }
    }

    /**
     * Requires the surface result's a to differ from 3. It then releases the SurfaceTexture in
     * primary and clears j on the view held in secondary's b, if j is set.
     */
    override fun onSuccess(o: Any?) {
        checks.StateChecks.ensure(
            "Unexpected result from SurfaceRequest. Surface was provided twice.",
            (o as a0.l).a != 3
        )

        a3.f_2.g("TextureViewImpl")
        (primary as SurfaceTexture).release()

        val textureView = (secondary as bl.f_2).b as r_2
        if (textureView.j != null) {
            textureView.j = null
        }
    }

    @Throws(u.a_2::class)
    fun openCamera2(s: String?, executor: Executor, callback: CameraDevice.StateCallback) {
        // The manager receives a callback built from both the executor and the callback.
        // CameraAccessException is rethrown wrapped in u.a_2.
        val wrappedCallback = t.t_2(executor, callback)

        val params = secondary as u.r_2
        try {
            (primary as CameraManager).openCamera(s, wrappedCallback, params.b)
        } catch (e2: CameraAccessException) {
            throw u.a_2(e2)
        }
    }

    /**
     * Groups values under their key. A new key gets an entry whose c becomes the head and whose d
     * becomes the head's old d neighbour, and both neighbours are then relinked to it. As a
     * result, the c-walk in toString reaches the newest key just before it returns to the head.
     */
    fun put(key: zu.f_2, value: Any?) {
        val groups = secondary as HashMap<Any?, Any?>
        var entry = groups[key] as zu.e_2?
        if (entry == null) {
            entry = zu.e_2(key)
            entry.d = entry

            val head = primary as zu.e_2
            entry.d = head.d
            entry.c = head

            head.d = entry
            entry.d.c = entry

            groups[key] = entry
        } else {
            // For a key that is already known, a() is called on the key passed in, and the entry
            // keeps the key it was created with.
            key.a()
        }
        // The value list is created on first use, so a key can hold any number of values,
        // duplicates included, in insertion order.
        if (entry.b == null) {
            entry.b = ArrayList<Any?>()
        }
        entry.b.add(value)
    }

    /**
     * Keeps one wrapper per callback. The map in params.a is locked for the lookup and the insert,
     * so registering the same callback twice hands the manager the same wrapper object. A null
     * executor throws IllegalArgumentException before anything changes.
     */
    fun registerAvailabilityCallback2(executorIn: Executor?, callback: CameraManager.AvailabilityCallback?) {
        requireNotNull(executorIn) { "executor was null" }

        val params = secondary as u.r_2
        val wrapper = synchronized(params.a) {
            var existing = params.a.get(callback) as u.m_2?
            if (existing == null) {
                existing = u.m_2(
                    executorIn,
                    callback
                )
                params.a.put(callback, existing)
            }
            existing
        }

        (primary as CameraManager).registerAvailabilityCallback(wrapper, params.b)
    }

    /**
     * Rounds to the nearest whole pixel, so 2.5 becomes 3, then reassigns the params captured at
     * construction to the frame, which makes the view request a new layout.
     */
    fun setHeight(f: Float) {
        val params = primary as ViewGroup.MarginLayoutParams
        params.height = Math.round(f)
        (secondary as FrameLayout).layoutParams = params
    }

    /**
     * Under tag 15, prints the terms from the highest degree down and skips zero coefficients. A
     * coefficient other than 1, and any constant term, is printed from the field's b table as 1, a
     * or a^n, followed by x or x^n. For [3,0,1] this gives the term for 3 with x^2, then " + " and
     * the constant term for 1.
     */
    override fun toString(): String {
        when (type) {
            15 -> run {
                val result = if (isZero()) {
                    "0"
                } else {
                    // This is only an initial capacity estimate, about eight characters per
                    // degree.
                    val result = StringBuilder(8 * getDegree())
                    for (degree in getDegree() downTo 0) {
                        var coefficient = getCoefficient(degree)
                        if (coefficient != 0) {
                            if (coefficient < 0) {
                                if (degree == getDegree()) {
                                    result.append("-")
                                } else {
                                    result.append(" - ")
                                }
                                coefficient = -coefficient
                            } else {
                                if (result.isNotEmpty()) {
                                    result.append(" + ")
                                }
                            }
                            if (degree == 0 || coefficient != 1) {
                                val galoisField = primary as yi.a_2
                                if (coefficient == 0) {
                                    throw IllegalArgumentException()
                                }
                                val alphaPower = galoisField.b[coefficient]
                                if (alphaPower == 0) {
                                    result.append('1')
                                } else if (alphaPower == 1) {
                                    result.append('a')
                                } else {
                                    result.append("a^")
                                    result.append(alphaPower)
                                }
                            }
                            if (degree != 0) {
                                if (degree == 1) {
                                    result.append('x')
                                } else {
                                    result.append("x^")
                                    result.append(degree)
                                }
                            }
                        }
                    }
                    result.toString()
                }
                return result
            }

            // Under tag 25, lists each key with its value count, walking c links from the sentinel
            // until the walk returns to it. One key k holding two values prints "GroupedLinkedMap(
            // {k:2} )", and an empty map prints "GroupedLinkedMap(  )".
            25 -> run {
                val buffer = StringBuilder("GroupedLinkedMap( ")
                var hasEntry = false
                val head = primary as zu.e_2
                var previous = head.c
                while (previous != head) {
                    hasEntry = true
                    buffer.append('{')
                    buffer.append(previous.a)
                    buffer.append(':')
                    buffer.append(previous.b?.size ?: 0)
                    buffer.append("}, ")
                    previous = previous.c
                }
                if (hasEntry) {
                    // Removes the trailing ", " left after the last entry.
                    buffer.delete(buffer.length - 2, buffer.length)
                }
                return buffer.append(" )").toString()
            }
        }
        // Every other tag falls back to the default Object.toString.
        return super.toString()
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(CameraAccessException::class)
    fun setRepeatingBurst2(
        list: List<*>, executor: h0.f_2?, callback: CameraCaptureSession.CaptureCallback?
    ): Int {
        // As in captureBurst2, this needs the tag 1 session and a non-null secondary.
        val wrappedCallback = t.k(executor, callback)

        val params = secondary as u.e_2?
        return (primary as CameraCaptureSession).setRepeatingBurst(
            list as List<CaptureRequest>, wrappedCallback, params!!.a
        )
    }

    @Throws(CameraAccessException::class)
    fun setRepeatingRequest2(
        request: CaptureRequest?, executor: h0.f_2?, callback: CameraCaptureSession.CaptureCallback?
    ): Int {
        // Same requirements as setRepeatingBurst2, but for a single request.
        val wrappedCallback = t.k(executor, callback)

        val params = secondary as u.e_2?
        return (primary as CameraCaptureSession).setRepeatingRequest(request, wrappedCallback, params!!.a)
    }

    /**
     * Works the same way as setHeight, but sets the width.
     */
    fun setWidth(f: Float) {
        val params = primary as ViewGroup.MarginLayoutParams
        params.width = Math.round(f)
        (secondary as FrameLayout).layoutParams = params
    }

    /**
     * Finds the first position of track type i in primary and returns the renderer at that
     * position in secondary, so the two arrays must run in parallel. For example, with [1,2,3] and
     * i = 2, the renderer at index 1 is returned. An unmatched type is logged and a new b4.o_2 is
     * returned instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    fun getTrackRenderer(i: Int): j0_2 {
        var select = -1
        for (trackIndex in 0 until (primary as IntArray).size) {
            if (i == (primary as IntArray)[trackIndex]) {
                select = trackIndex
                break
            }
        }
        if (select != -1) return (secondary as Array<c1_2>)[select]
        c3.b_2.o("Unmatched track of type: $i")
        return b4.o_2()
    }

    /**
     * Removes the callback's wrapper and sets its d to true under the wrapper's own lock c, before
     * unregistering it from the manager. A null callback, or one that was never registered, gives
     * a null wrapper, and that null is passed to the manager as it is.
     */
    fun unregisterAvailabilityCallback2(callback: CameraManager.AvailabilityCallback?) {
        val wrapper = if (callback != null) {
            val params = secondary as u.r_2
            synchronized(params.a) { params.a.remove(callback) as u.m_2? }
        } else {
            null
        }
        if (wrapper != null) {
            synchronized(wrapper.c) { wrapper.d = true }
        }
        (primary as CameraManager).unregisterAvailabilityCallback(wrapper)
    }

    @Suppress("UNCHECKED_CAST")
    override fun zza(str: String): String? {
        var str2: String? = null
        val values: Map<String, String>? =
            (this.secondary as y0_2).d
                .get(primary as String?) as MutableMap<String, String>?
        if (values != null && values.containsKey(str)) {
            str2 = values.get(str)
        }
        return str2
    }

    /**
     * Stores the bitmap in the inner holder's secondary first, then assigns that holder to j_2.l
     * and calls b(), so the bitmap is already in place when b() runs.
     */
    override fun zza(bitmap: Bitmap?) {
        val holder = primary as TaggedHolder
        holder.secondary = bitmap

        (secondary as xd.j_2).l = holder
        (secondary as xd.j_2).b()
    }

    companion object {
        /**
         * These are the delimiters for fillPath's tokenizer: the path command letters in both
         * cases, which are also returned as tokens.
         */
        private const val PATH_DATA = "MLHVCSQRAZmlhvcsqraz"

        // Per path: the current point and the start of the current subpath.
        private val currentPoints: MutableMap<Path, Array<FloatPoint>> =
            Collections.synchronizedMap(WeakHashMap())

        /**
         * Applies one command to segmentData using up to six numbers from the tokenizer, filled in
         * order into p1, ctl1 and ctl2; any missing number stays 0. Absolute commands set the
         * current point directly, and relative commands add to it. For example, M10 20 followed by
         * h5 leaves the current point at (15,20), and a following V40 draws to (15,40).
         */
        @JvmStatic
        fun parseSegment(segmentData: Path?, command: String, tokenizer: StringTokenizer) {
            var p1x = 0f
            var p1y = 0f
            var ctl1x = 0f
            var ctl1y = 0f
            var ctl2x = 0f
            var ctl2y = 0f
            try {
                var iter = 0
                while (tokenizer.hasMoreTokens()) {
                    val token = tokenizer.nextToken()
                    if (token.isEmpty()) {
                        continue
                    }
                    if (iter == 0) {
                        p1x = token.toFloat()
                    }
                    if (iter == 1) {
                        p1y = token.toFloat()
                    }
                    if (iter == 2) {
                        ctl1x = token.toFloat()
                    }
                    if (iter == 3) {
                        ctl1y = token.toFloat()
                    }
                    if (iter == 4) {
                        ctl2x = token.toFloat()
                    }
                    if (iter == 5) {
                        ctl2y = token.toFloat()
                    }
                    iter++
                }
            } catch (e: Exception) {
                // Stop at the first unparsable number and keep the values read so far.
            }

            // Uppercase commands are absolute, lowercase ones relative.
            val state = segmentData?.let { currentPoints.getOrPut(it) { arrayOf(FloatPoint(0f, 0f), FloatPoint(0f, 0f)) } }
            // With a null segmentData no state is kept, and every drawing command then throws at
            // its !!.
            var cur = state?.get(0) ?: FloatPoint(0f, 0f) // The current point.
            // For a path that has no state yet, the subpath start falls back to the current point.
            var start = state?.get(1) ?: cur // The start of the current subpath.
            if (command == "M") {
                segmentData!!.moveTo(p1x, p1y)
                cur = FloatPoint(p1x, p1y)
                // A move begins a new subpath, so its end point becomes the point that Z returns
                // to.
                start = cur
            } else if (command == "m") {
                segmentData!!.rMoveTo(p1x, p1y)
                cur = FloatPoint(cur.x + p1x, cur.y + p1y)
                start = cur
            }
            if (command == "L") {
                segmentData!!.lineTo(p1x, p1y)
                cur = FloatPoint(p1x, p1y)
            } else if (command == "l") {
                segmentData!!.rLineTo(p1x, p1y)
                cur = FloatPoint(cur.x + p1x, cur.y + p1y)
            }
            if (command == "C") {
                segmentData!!.cubicTo(p1x, p1y, ctl1x, ctl1y, ctl2x, ctl2y)
                // C uses three points, and the last of them becomes the current point.
                cur = FloatPoint(ctl2x, ctl2y)
            } else if (command == "c") {
                segmentData!!.rCubicTo(p1x, p1y, ctl1x, ctl1y, ctl2x, ctl2y)
                cur = FloatPoint(cur.x + ctl2x, cur.y + ctl2y)
            }
            if (command == "Q") {
                segmentData!!.quadTo(p1x, p1y, ctl1x, ctl1y)
                cur = FloatPoint(ctl1x, ctl1y)
            } else if (command == "q") {
                segmentData!!.rQuadTo(p1x, p1y, ctl1x, ctl1y)
                cur = FloatPoint(cur.x + ctl1x, cur.y + ctl1y)
            }
            if (command == "H") {
                segmentData!!.lineTo(p1x, cur.y)
                cur = FloatPoint(p1x, cur.y)
            } else if (command == "h") {
                segmentData!!.rLineTo(p1x, 0f)
                cur = FloatPoint(cur.x + p1x, cur.y)
            }
            if (command == "V") {
                segmentData!!.lineTo(cur.x, p1x)
                cur = FloatPoint(cur.x, p1x)
            } else if (command == "v") {
                segmentData!!.rLineTo(0f, p1x)
                cur = FloatPoint(cur.x, cur.y + p1x)
            }
            if (command == "Z") {
                segmentData!!.close()
                // Closing returns the current point to the start of the subpath.
                cur = start
            } else if (command == "z") {
                segmentData!!.close()
                cur = start
            }
            // Writes the updated points back so that the next segment on the same Path continues
            // from them.
            state?.set(0, cur)
            state?.set(1, start)
        }
    }
}
