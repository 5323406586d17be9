package com.nornelix.daqiandy.ui.web

import alignment.AlignmentFinder
import alignment.AlignmentMark
import alignment.FinderPoint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.media.AudioAttributes
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.work.impl.WorkDatabase
import animation.AnimatorEndListener
import archive.ArchiveException
import attributes.PlaybackAttributes
import audioapi29.AudioApi29
import audioapi32.AudioApi32
import audiorenderer.AudioRenderer
import audiorenderer.DispatchTask
import bitgrid.BitGrid
import callbacks.ActionCallback
import callbacks.UpdateCallback
import cipher.CipherEngine
import collapsing.LabelTextHelper
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.luck.picture.lib.widget.TitleBar
import completer.CompleterResolver
import completer.FutureCompleter
import consent.ConsentSource
import consent.ConsentType
import feature.CameraFeature
import featuregroup.FeatureGroup
import featuregroup.UseCaseKind
import fontcallback.TypefaceApplier
import futures.FutureChain
import initial.InitialValues
import logging.CameraLog
import mathutil.Geometry
import medialog.MediaLog
import notfound.NotFoundError
import preconditions.Require
import preview.PreviewFragment
import quirks.DeviceQuirks
import reporting.ReportController
import resolver.FeatureConflict
import resolver.ResolveResult
import resolver.ResolveResults
import resolver.ResolvedGroup
import settings.AppSettings
import support.ConfigException
import support.UseCaseSupport
import taskholder.ControllerHolder
import typefaceutil.TypefaceWeights
import usecase.CameraUseCase
import usecase.PreviewUseCase
import usecase.SessionConfigSpec
import usecase.StillCaptureUseCase
import workid.IdAllocation
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.Objects
import decryption.DataDecrypter

/**
 * The library kinds' code moved out of [TaggedHolder], which the app never constructs: CameraX
 * quirks and feature groups, ZXing's alignment finder, WorkManager ids, media3 audio, a consent
 * string, Retrofit's call adapter, Firebase settings, the picture picker's preview and a label's
 * typeface. This file stays out of the build.
 */
interface TaggedHolderLibraryKinds : DataDecrypter,
    CompleterResolver<Any?>, SuccessContinuation<AppSettings?, Void?>, UpdateCallback, ActionCallback,
    retrofit2.f_2<Any?, Any?>, TypefaceApplier {
}

class TaggedHolderLibraryInternals(private val value: Any?, private val tag: Int) : TaggedHolderLibraryKinds {
    /**
     * Only tags 12, 13, 14, 25 and 29 get a default value; any other tag starts with a null value.
     */
    constructor(tag: Int) : this(
        when (tag) {
            12 -> HashSet<Any?>()
            13 -> InitialValues.DEFAULT
            14 -> LinkedHashMap<Any?, Any?>()
            // The cast is nullable, so value stays null on devices without this quirk.
            25 -> DeviceQuirks.all.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            29 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            else -> null
        },
        tag
    )

    /**
     * Copies into a fresh EnumMap, so later setSource calls never change the caller's map. Tag 29
     * makes toString emit the consent string.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(
        EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply { putAll(map) },
        29
    )

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 22)

    /**
     * The builder setters are gated by API level (29 for capture policy, 32 for spatialization),
     * so older devices never reach calls they lack.
     */
    constructor(attributes: PlaybackAttributes) : this(
        run {
            val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 29) {
                AudioApi29.applyCapturePolicy(builder)
            }
            if (sdk >= 32) {
                AudioApi32.applySpatializationBehavior(builder)
                AudioApi32.applyContentSpatialized(builder)
            }
            builder.build()
        },
        28
    )

    override fun a(): Type {
        return value as Type
    }

    override fun attachCompleter(completer: FutureCompleter<Any?>): Any {
        val chain = value as FutureChain<Any?>
        // A chain accepts one completer only; a second attach fails this check and the first stays
        // in place.
        Require.state("The result can only set once!", chain.completer == null)
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    // Averages the black/white/black run length in both directions between two points.
    fun estimateModuleSize(from: FinderPoint, to: FinderPoint): Float {
        val fromX = from.x.toInt()
        val fromY = from.y.toInt()
        val toX = to.x.toInt()
        val toY = to.y.toInt()
        val forward = measureRunBothWays(fromX, fromY, toX, toY)
        val backward = measureRunBothWays(to.x.toInt(), toY, from.x.toInt(), fromY)
        // If one direction finds no run, it returns NaN and the other is used alone; if both are
        // NaN the result is NaN.
        if (forward.isNaN()) {
            return backward / 7.0f
        }
        if (backward.isNaN()) {
            return forward / 7.0f
        }
        // Each run counts as seven modules, so two runs divide by 14. For example, 70 and 84
        // pixels give 154 / 14 = 11.
        return (forward + backward) / 14.0f
    }

    // Scans the region around the estimated position for an alignment mark.
    @Throws(NotFoundError::class)
    fun findAlignmentPattern(moduleSize: Float, allowanceFactor: Float, estimatedX: Int, estimatedY: Int): AlignmentMark {
        // Example: factor 4 and module size 5 search 20 pixels on each side, clipped to the grid
        // edges.
        val allowance = (allowanceFactor * moduleSize).toInt()
        val left = Math.max(0, estimatedX - allowance)
        val grid = value as BitGrid
        val regionWidth = Math.min(grid.width - 1, estimatedX + allowance) - left
        val minSize = 3.0f * moduleSize
        // A region narrower than three modules cannot hold the mark, so the search fails early.
        if (regionWidth < minSize) {
            throw NotFoundError.instance()
        }
        val top = Math.max(0, estimatedY - allowance)
        val regionHeight = Math.min(grid.height - 1, estimatedY + allowance) - top
        if (regionHeight < minSize) {
            throw NotFoundError.instance()
        }
        val finder = AlignmentFinder(grid, left, top, regionWidth, regionHeight, moduleSize)
        val startX = finder.startX
        val maxX = finder.width + startX
        val height = finder.height
        val middleY = height / 2 + finder.startY
        val stateCount = IntArray(3)
        for (rowIndex in 0 until height) {
            // Alternate rows above and below the middle.
            val y = (if (rowIndex and 1 == 0) (rowIndex + 1) / 2 else -((rowIndex + 1) / 2)) + middleY
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var x = startX
            // Leading white pixels are skipped, so each row's first window starts on a black
            // pixel.
            while (x < maxX && !grid.get(x, y)) {
                x++
            }
            var currentState = 0
            while (x < maxX) {
                if (grid.get(x, y)) {
                    if (currentState == 1) {
                        stateCount[1]++
                    } else if (currentState == 2) {
                        // The slots hold white, black and white run lengths. A black pixel after
                        // the second white run closes the window, which then slides: the last
                        // white run becomes the first slot.
                        if (finder.matchesRatio(stateCount)) {
                            val mark = finder.checkCandidate(y, x, stateCount)
                            if (mark != null) {
                                return mark
                            }
                        }
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        currentState = 1
                    } else {
                        currentState++
                        stateCount[currentState]++
                    }
                } else {
                    if (currentState == 1) {
                        currentState++
                    }
                    stateCount[currentState]++
                }
                x++
            }
            // A window that runs into the region's right edge is still checked, with maxX as its
            // end column.
            if (finder.matchesRatio(stateCount)) {
                val mark = finder.checkCandidate(y, maxX, stateCount)
                if (mark != null) {
                    return mark
                }
            }
        }
        // No row confirmed a mark, so the first stored candidate is used; an empty list throws.
        val candidates = finder.candidates
        if (candidates.isEmpty()) {
            throw NotFoundError.instance()
        }
        return candidates[0] as AlignmentMark
    }

    // Tries every subset of the optional features, preferring groups that include earlier ones.
    fun resolveFeatureGroup(
        config: SessionConfigSpec,
        features: ArrayList<CameraFeature>,
        index: Int,
        selected: List<CameraFeature>
    ): ResolveResult {
        // At a leaf, the required features plus the chosen subset must each pass and the group
        // check must not throw. Otherwise the result is UNSUPPORTED.
        if (index >= features.size) {
            val combined = config.requiredFeatures + selected
            combined.toString()
            Objects.toString(config.useCaseList)
            CameraLog.debug("DefaultFeatureGroupResolver")
            val cameraInfo = value as androidx.camera.core.impl.CameraStateSource
            val group = FeatureGroup(combined)
            for (feature in combined) {
                if (!feature.isSupportedBy(config, cameraInfo)) {
                    feature.toString()
                    CameraLog.debug("CameraInfoInternal")
                    return ResolveResults.UNSUPPORTED
                }
            }
            try {
                org.slf4j.helpers.IntentHelpers.W(cameraInfo, config, group)
            } catch (e: IllegalArgumentException) {
                CameraLog.isLoggable(3, CameraLog.tagFor("CameraInfoInternal"))
                return ResolveResults.UNSUPPORTED
            } catch (e: ConfigException) {
                CameraLog.isLoggable(3, CameraLog.tagFor("CameraInfoInternal"))
                return ResolveResults.UNSUPPORTED
            }
            return ResolvedGroup(FeatureGroup(combined))
        }
        val nextIndex = index + 1
        // The include branch runs first. For optional features [A, B] the order is {A,B}, {A},
        // {B}, {}, so the first supported group keeps the earliest features. This is exponential
        // in features.size.
        val result = resolveFeatureGroup(config, features, nextIndex, selected + features[index])
        if (result is ResolvedGroup) {
            return result
        }
        return resolveFeatureGroup(config, features, nextIndex, selected)
    }

    override fun e(call: retrofit2.a0_2<Any?>): Any {
        val future = retrofit2.h_2<Any?>(call)
        call.f(FutureResponseCallback(future))
        return future
    }

    @Throws(ArchiveException::class)
    override fun decryptData(start: Int, length: Int, data: ByteArray): Int {
        val engine = value as CipherEngine
        // Negative start or length throws. A range past the end of data fails with an index
        // exception.
        if (start < 0 || length < 0) {
            throw ArchiveException("one of the input parameters were null in standard decrypt data")
        }
        // Bytes are decrypted in place and in order; the key state advances with each plaintext
        // byte. Running the same range twice gives different output, and length 0 changes nothing.
        for (index in start until start + length) {
            // Bytes are masked to 0..255 so sign extension does not leak into the XOR.
            val decrypted = ((((data[index].toInt() and 0xff) xor engine.decryptByte().toInt())) and 0xff).toByte()
            engine.updateKeys(decrypted)
            data[index] = decrypted
        }
        return length
    }

    fun allocateId(bound: Int): Int {
        // Allocation runs inside one database transaction; its boxed numeric result is narrowed to
        // Int.
        val result = (value as WorkDatabase).runInTransaction(IdAllocation(this, bound))
        return (result as Number).toInt()
    }

    fun onAudioSinkError(error: Exception) {
        MediaLog.error("Audio sink error", error)
        val dispatcher = (value as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        // Without a handler the error is only logged, not dispatched.
        if (handler != null) {
            handler.post(DispatchTask(dispatcher, error, 4))
        }
    }

    // Toggles the title/bottom bars with an animation, or leaves the preview.
    fun onPreviewTap() {
        val fragment = value as PreviewFragment
        val config = fragment.config
        if (config.K) {
            val views = fragment.animatedViews
            // Taps are ignored while the bars are animating.
            if (fragment.isAnimating) {
                return
            }
            val translationY = fragment.titleBar.translationY
            var endAlpha = 0.0f
            // The bars count as visible only when the title bar's translationY is exactly 0.
            val hide = translationY == 0.0f
            val set = AnimatorSet()
            val startY = if (hide) 0.0f else -fragment.titleBar.height.toFloat()
            // Hiding slides the title bar up by its own height; showing slides it back to 0.
            val endY = if (hide) -fragment.titleBar.height.toFloat() else 0.0f
            val startAlpha = if (hide) 1.0f else 0.0f
            if (!hide) {
                endAlpha = 1.0f
            }
            // Every view fades, but only a TitleBar also slides.
            for (index in 0 until views.size) {
                val view = views[index] as View
                set.playTogether(ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha))
                if (view is TitleBar) {
                    set.playTogether(ObjectAnimator.ofFloat(view, "translationY", startY, endY))
                }
            }
            set.duration = 350L
            set.start()
            fragment.isAnimating = true
            set.addListener(AnimatorEndListener(fragment, 9))
            // Hidden bars are disabled so they take no clicks while invisible.
            if (hide) {
                for (index in 0 until views.size) {
                    (views[index] as View).isEnabled = false
                }
                fragment.bottomNavBar.editor.isEnabled = false
                return
            }
            fragment.showStatusBar()
            return
        }
        // With config.K off, the tap leaves the preview instead of toggling the bars.
        if (fragment.isExternalPreview) {
            if (config.L) {
                fragment.exitListener.onExit()
                return
            }
            fragment.closeExternalPreview()
            return
        }
        if (!fragment.isEditMode && config.L) {
            fragment.exitListener.onExit()
            return
        }
        fragment.finishPreview()
    }

    fun onPreviewLongPress() {
        val enabled = (value as PreviewFragment).config.O
    }

    fun onTitleChanged(title: String?) {
        val fragment = value as PreviewFragment
        // A null or empty title falls back to a 1-based counter, e.g. index 2 of 10 shows "3/10".
        if (TextUtils.isEmpty(title)) {
            fragment.titleBar.setTitle("${fragment.currentPosition + 1}/${fragment.totalCount}")
            return
        }
        fragment.titleBar.setTitle(title)
    }

    // Length of the black-white-black run along the line, walked with Bresenham steps.
    fun measureRun(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // Steep lines swap axes so the loop always steps one pixel along the longer axis.
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        val startA: Int
        val endA: Int
        val startB: Int
        val endB: Int
        if (steep) {
            startA = fromY
            endA = toY
            startB = fromX
            endB = toX
        } else {
            startA = fromX
            endA = toX
            startB = fromY
            endB = toY
        }
        val deltaA = Math.abs(endA - startA)
        val deltaB = Math.abs(endB - startB)
        // Starting the error at -deltaA/2 rounds minor-axis steps to the nearest pixel.
        var error = -deltaA / 2
        var stepB = -1
        val stepA = if (startA < endA) 1 else -1
        if (startB < endB) {
            stepB = 1
        }
        val limit = endA + stepA
        var b = startB
        var state = 0
        var a = startA
        while (a != limit) {
            val realX = if (steep) b else a
            val realY = if (steep) a else b
            // The state advances at the first white, then the first black, then the next white,
            // which ends the third run.
            if ((state == 1) == (value as BitGrid).get(realX, realY)) {
                if (state == 2) {
                    return Geometry.distance(a, b, startA, startB)
                }
                state++
            }
            error += deltaB
            if (error > 0) {
                // The walk stops once the minor axis reaches its end.
                if (b == endB) {
                    break
                }
                b += stepB
                error -= deltaA
            }
            a += stepA
        }
        // A third run that reaches the line's end is measured to one step past the end; otherwise
        // the result is NaN.
        if (state == 2) {
            return Geometry.distance(limit, endB, startA, startB)
        }
        return Float.NaN
    }

    // Measures the run towards the target and in the mirrored direction, clipped to the grid.
    fun measureRunBothWays(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        val grid = value as BitGrid
        val forward = measureRun(fromX, fromY, toX, toY)
        // The target is mirrored through the start point and shrunk to stay inside the grid. For
        // example, from x 10 to x 30 mirrors to -10, giving scale 10/20 = 0.5 and x clamped to 0.
        var otherToX = fromX - (toX - fromX)
        var otherToY = 0
        val scaleX: Float
        if (otherToX < 0) {
            scaleX = fromX.toFloat() / (fromX - otherToX)
            otherToX = 0
        } else {
            val width = grid.width
            if (otherToX >= width) {
                scaleX = (width - 1 - fromX).toFloat() / (otherToX - fromX)
                otherToX = width - 1
            } else {
                scaleX = 1.0f
            }
        }
        val fromYFloat = fromY.toFloat()
        val scaledY = (fromYFloat - (toY - fromY) * scaleX).toInt()
        val scaleY: Float
        if (scaledY < 0) {
            scaleY = fromYFloat / (fromY - scaledY)
        } else {
            val height = grid.height
            if (scaledY >= height) {
                scaleY = (height - 1 - fromY).toFloat() / (scaledY - fromY)
                otherToY = height - 1
            } else {
                otherToY = scaledY
                scaleY = 1.0f
            }
        }
        // One is subtracted because the start pixel is counted in both runs.
        return measureRun(fromX, fromY, ((otherToX - fromX) * scaleY + fromX).toInt(), otherToY) + forward - 1.0f
    }

    fun setSourceFromCode(type: ConsentType, code: Int) {
        // Codes -20 and 0 both map to API; any unlisted code is stored as UNSET.
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (value as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    fun setSource(type: ConsentType, source: ConsentSource) {
        (value as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    override fun then(settings: AppSettings?): Task<Void?> {
        val holder = value as ControllerHolder
        // Null settings complete at once and send nothing.
        if (settings == null) {
            return Tasks.forResult(null)
        }
        val controller = holder.controller as ReportController
        ReportController.prepare(controller)
        controller.reportUploader.send(null, controller.taskExecutors.common)
        // trySetResult does not throw if the result was already set.
        controller.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }

    override fun toString(): String {
        when (tag) {
            29 -> {
                // The output is "1" plus one symbol per ConsentType in enum order, with missing
                // entries shown as UNSET. Reordering the enum changes the string.
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source = (value as EnumMap<ConsentType, ConsentSource>)[type]
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.symbol())
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    override fun applyTypeface(typeface: Typeface) {
        val helper = value as LabelTextHelper
        val callback = helper.fontCallback
        if (callback != null) {
            // Any pending font callback is marked cancelled before the typeface is switched.
            callback.cancelled = true
        }
        // This is an identity check: passing the same instance skips recalculation.
        if (helper.baseTypeface !== typeface) {
            helper.baseTypeface = typeface
            val adjusted = TypefaceWeights.adjust(helper.view.context.resources.configuration, typeface)
            helper.weightAdjustedTypeface = adjusted
            // Falls back to the base typeface when no weight adjustment applies.
            helper.activeTypeface = adjusted ?: helper.baseTypeface
            helper.recalculate(false)
        }
    }

    companion object {
        // Returns the use cases a feature still needs, or null when the list already has them.
        @JvmStatic
        fun checkFeatureConflict(feature: CameraFeature, useCases: List<CameraUseCase>): FeatureConflict? {
            val hasStillCapture = useCases.any { it is StillCaptureUseCase }
            val hasPreviewOrVideo = useCases.any { it is PreviewUseCase || UseCaseSupport.isVideoCapture(it) }
            var message: String?
            when (feature.featureType.ordinal) {
                0, 1, 2 -> {
                    message = "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE}"
                    if (hasPreviewOrVideo) {
                        message = null
                    }
                }
                3 -> {
                    message = UseCaseKind.IMAGE_CAPTURE.toString()
                    if (hasStillCapture) {
                        message = null
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return if (message != null) FeatureConflict(message, feature) else null
        }
    }
}
