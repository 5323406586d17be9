package app.adapter

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.service.media.MediaBrowserService
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Pair
import android.view.View
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.j_2
import androidx.camera.core.impl.DeferrableSurface
import androidx.media.MediaBrowserServiceCompat
import app.dispatch.AppHelpers
import app.dispatch.DynamicRangeSpec
import app.dispatch.OutputInfo
import assets.DialogConfig
import blur.BlurEffect
import blur.NoBlurEffect
import callbacks.EdgeCallback
import camlog.CamLogger
import checks.StateChecks
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import cue.TextCue
import cue.TextCueBuilder
import delivery.DeliveryEncoding
import delivery.DeliveryEvent
import delivery.DeliveryTransformer
import deliveryruntime.DeliveryContext
import deliveryruntime.DeliveryRequest
import effects.Effect
import effects.EffectList
import executors.AppExecutors
import filters.FilterFactory
import futures.CallbackListener
import futures.FutureUtils
import ids.ClassIdentifier
import ids.Identifier
import kotlin.reflect.jvm.internal.impl.load.kotlin.r_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import media.BrowserServiceProxy
import mediautil.TimeUtil
import outputs.DualOutputConfig
import processing.DualSurfaceNode
import processing.EdgeLinker
import processing.ProcessingEdge
import reflection.ArgumentCollector
import signals.Descriptor
import signals.Signal
import signals.SignalBundle
import signals.SignalInfo
import tasks.FactoryTask
import threading.ThreadChecks
import ttml.RemovableSpan
import ttml.SubtitleNode
import ttml.SubtitleRegion
import warnings.WarningLogger
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet

/**
 * The kinds' code moved out of [DataHolder] that is outside libraries' own: Lottie's image
 * assets, the TTML subtitle cue list, CameraX's surface and dual-output edges and its effect list,
 * Kotlin reflection's argument collector, the data transport and signal builders and the media
 * browser service. It stays out of the build.
 */
class DataHolderLibraryInternals(@JvmField var role: Int) {
    @JvmField var target: Any? = null
    @JvmField var payload: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    /**
     * Image assets can be loaded only when the callback is a View. For any other callback,
     * secondary stays null and a warning is logged.
     */
    constructor(target: Drawable.Callback) : this(2) {
        this.role = 2
        this.target = DialogConfig(2)
        payload = HashMap<Any, Any>()
        extra = HashMap<Any, Any>()
        tertiary = ".ttf"
        if (target !is View) {
            WarningLogger.warn("LottieDrawable must be inside of a view for images to work.")
            secondary = null
        } else {
            secondary = target.context.assets
        }
    }

    /**
     * The maps are moved one slot over. getCues reads extra as the style map (kept as a read-only
     * view), secondary as the region map and tertiary as the map of encoded images.
     */
    constructor(target: SubtitleNode, payload: HashMap<*, *>, extra: HashMap<*, *>, secondary: HashMap<*, *>) : this(5) {
        this.role = 5
        this.target = target
        this.secondary = extra
        this.tertiary = secondary
        this.extra = Collections.unmodifiableMap(payload)
        // The TreeSet sorts and de-duplicates event times before they are copied into the array.
        // getNextEventTimeIndex and getEventTime rely on that ascending, duplicate-free order.
        val treeSet: TreeSet<Long> = TreeSet<Long>()
        target.addEventTimes(treeSet, false)
        val jArr: LongArray = LongArray(treeSet.size)
        var i: Int = 0
        val it: Iterator<Long> = treeSet.iterator()
        while (it.hasNext()) {
            jArr[i] = it.next().toLong()
            i++
        }
        this.payload = jArr
    }

    constructor(target: CameraInternal, payload: CameraInternal, extra: DualSurfaceNode) : this(9) {
        this.role = 9
        this.payload = target
        this.extra = payload
        this.target = extra
    }

    /**
     * The first collector sits in both extra and target. k() calls it through extra, while l, p,
     * v, w and z call it through target.
     */
    constructor(target: ArgumentCollector, payload: ArgumentCollector, extra: Identifier, secondary: ArrayList<*>) : this(7) {
        this.role = 7
        this.extra = target
        this.secondary = payload
        this.tertiary = extra
        this.payload = secondary
        this.target = target
    }

    /**
     * tertiary starts null. setBlurEnabled must run once before the effect list holds a blur
     * entry.
     */
    constructor() : this(10) {
        this.role = 10
        this.target = FilterFactory()
        this.payload = FactoryTask(this.target as FilterFactory, 19)
        val effectList: EffectList = EffectList()
        this.extra = effectList
    }

    /**
     * The service is held in both tertiary and secondary. startBrowsing reads tertiary.
     */
    constructor(target: MediaBrowserServiceCompat) : this(11) {
        this.role = 11
        this.tertiary = target
        this.role = 11
        this.secondary = target
        this.payload = ArrayList<Any?>()
    }

    /**
     * target is replaced by the proxy, so this must run before anything else reads target. It also
     * runs only on a holder built with a service.
     */
    fun startBrowsing() {
        this.target = BrowserServiceProxy(this, this.tertiary as MediaBrowserServiceCompat)
        (this.target as MediaBrowserService).onCreate()
    }

    fun setDescriptor(e: Descriptor) {
        this.extra = e
    }

    fun setBinaries(binaries: List<*>?) {
        // Null is rejected here, not left for buildSignal, so a bad caller fails where it passes
        // the value.
        if (binaries == null) {
            throw NullPointerException("Null binaries")
        } else {
            this.tertiary = binaries
        }
    }

    fun setEncoding(encoding: DeliveryEncoding) {
        this.tertiary = encoding
    }

    fun setEvent(event: DeliveryEvent) {
        this.extra = event
    }

    fun setSignal(signal: SignalInfo) {
        this.payload = signal
    }

    fun setBlurEnabled(enabled: Boolean) {
        // The previous effect is removed first, so the list holds only one effect set by this
        // holder. Toggling twice never stacks a blur.
        val effectList: EffectList = this.extra as EffectList
        if (this.tertiary as Effect? != null) {
            effectList.items.remove(this.tertiary as Effect)
        }
        if (enabled) {
            val blur: BlurEffect = BlurEffect()
            blur.amount = 0.2f
            this.tertiary = blur
        } else {
            this.tertiary = NoBlurEffect()
        }
        effectList.items.add(this.tertiary as Effect)
    }

    fun setSignalData(signalData: Signal) {
        this.secondary = signalData
    }

    fun setItems(items: List<*>) {
        this.target = items
    }

    fun setTransformer(transformer: DeliveryTransformer?) {
        if (transformer == null) {
            throw NullPointerException("Null transformer")
        } else {
            this.secondary = transformer
        }
    }

    fun setTransportContext(transportContext: DeliveryContext) {
        this.target = transportContext
    }

    fun setTransportName(transportName: String?) {
        this.payload = transportName
    }

    fun buildSurfaceConfig(): j_2 {
        // Every missing property is gathered before throwing, so one message names them all. For
        // example, if target and extra are null, the message is "Missing required properties:
        // surface mirrorMode". extra and secondary must hold Int values, or the casts fail.
        var missingProperties: String = if (this.target == null) " surface" else ""
        if (this.payload == null) {
            missingProperties = missingProperties + " sharedSurfaces"
        }
        if (this.extra == null) {
            missingProperties = AppHelpers.concat(missingProperties, " mirrorMode")
        }
        if (this.secondary == null) {
            missingProperties = AppHelpers.concat(missingProperties, " surfaceGroupId")
        }
        if (this.tertiary == null) {
            missingProperties = AppHelpers.concat(missingProperties, " dynamicRange")
        }
        if (missingProperties.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missingProperties)
        } else {
            return j_2(
                this.target as DeferrableSurface,
                this.payload as List<*>,
                this.extra as Int,
                this.secondary as Int,
                this.tertiary as DynamicRangeSpec
            )
        }
    }

    fun buildSignal(): SignalBundle {
        val signalData: Signal? = this.secondary as Signal?
        if (signalData != null) {
            val binaries: List<*>? = this.tertiary as List<*>?
            if (binaries != null) {
                return SignalBundle(
                    this.target as List<*>?,
                    this.payload as SignalInfo?,
                    this.extra as Descriptor?,
                    signalData,
                    binaries
                )
            }
        }
        // Reached when signal or binaries is null. Only those two are required; the items, signal
        // info and descriptor may stay null.
        val missingProperties: StringBuilder = StringBuilder()
        if (this.secondary == null) {
            missingProperties.append(" signal")
        }
        if (this.tertiary == null) {
            missingProperties.append(" binaries")
        }
        throw IllegalStateException(StringUtil.withPrefix(missingProperties, "Missing required properties:"))
    }

    fun buildTransport(): DeliveryRequest {
        // The same gather-then-throw check, applied to all five transport fields.
        var missingProperties: String = if (this.target == null) " transportContext" else ""
        if (this.payload == null) {
            missingProperties = missingProperties + " transportName"
        }
        if (this.extra == null) {
            missingProperties = AppHelpers.concat(missingProperties, " event")
        }
        if (this.secondary == null) {
            missingProperties = AppHelpers.concat(missingProperties, " transformer")
        }
        if (this.tertiary == null) {
            missingProperties = AppHelpers.concat(missingProperties, " encoding")
        }
        if (missingProperties.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missingProperties)
        } else {
            return DeliveryRequest(
                this.target as DeliveryContext,
                this.payload as String,
                this.extra as DeliveryEvent,
                this.secondary as DeliveryTransformer,
                this.tertiary as DeliveryEncoding
            )
        }
    }

    override fun getCues(timeUs: Long): List<TextCue> {
        val subtitleParser: SubtitleNode = this.target as SubtitleNode
        val formatStyleMap: Map<*, *> = this.extra as Map<*, *>
        val formatAlignmentMap: HashMap<*, *> = this.secondary as HashMap<*, *>
        val formatBitmapMap: HashMap<*, *> = this.tertiary as HashMap<*, *>
        val bitmapList: ArrayList<Pair<*, *>> = ArrayList<Pair<*, *>>()
        subtitleParser.collectImages(timeUs, subtitleParser.regionId, bitmapList)
        val textMap: TreeMap<Any?, Any?> = TreeMap<Any?, Any?>()
        subtitleParser.collectText(timeUs, false, subtitleParser.regionId, textMap)
        subtitleParser.applyStyles(timeUs, formatStyleMap, formatAlignmentMap, subtitleParser.regionId, textMap)
        val textList: ArrayList<TextCue> = ArrayList<TextCue>()
        for (pair: Pair<*, *> in bitmapList) {
            // An image with no encoded entry is skipped. A region id with no entry in the region
            // map fails the cast below with an exception.
            val cutString: String = formatBitmapMap.get(pair.second) as String? ?: continue
            val cutBound: ByteArray = Base64.decode(cutString, 0)
            // decodeByteArray returns null when the bytes are not a decodable image, and that null
            // goes into the cue.
            val bflag = BitmapFactory.decodeByteArray(cutBound, 0, cutBound.size)
            val region: SubtitleRegion = formatAlignmentMap.get(pair.first) as SubtitleRegion
            textList.add(
                TextCue(
                    null, null, null, bflag, region.line, 0, region.lineAnchor, region.position, 0,
                    Int.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216,
                    region.verticalType, 0.0f, 0
                )
            )
        }
        val it: MutableIterator<MutableMap.MutableEntry<Any?, Any?>> = textMap.entries.iterator()
        while (true) {
            if (!it.hasNext()) {
                return textList
            }
            val entry = it.next()
            val charFormat: SubtitleRegion = formatAlignmentMap.get(entry.key) as SubtitleRegion
            val textCue = entry.value as TextCueBuilder
            val boldSpan: SpannableStringBuilder = textCue.text as SpannableStringBuilder
            // The spans are fetched once, but each replace uses that span's current start and end,
            // so earlier removals do not shift later ones off target. This runs before whitespace
            // is collapsed, so the spaces left on either side of removed text are merged below.
            val spans: Array<RemovableSpan> = boldSpan.getSpans(0, boldSpan.length, RemovableSpan::class.java)
            var index = 0
            while (index < spans.size) {
                val span: RemovableSpan = spans[index]
                boldSpan.replace(
                    boldSpan.getSpanStart(span),
                    boldSpan.getSpanEnd(span),
                    ""
                )
                ++index
            }
            // Collapse runs of spaces and trim spaces/newlines around line breaks and at the ends.
            var spaceEnd: Int = 0
            while (spaceEnd < boldSpan.length) {
                if (boldSpan[spaceEnd] == ' ') {
                    var spaceIndex: Int = spaceEnd + 1
                    while (spaceIndex < boldSpan.length && boldSpan[spaceIndex] == ' ') {
                        spaceIndex++
                    }
                    val length: Int = spaceIndex - (spaceEnd + 1)
                    if (length > 0) {
                        boldSpan.delete(spaceEnd, spaceEnd + length)
                    }
                }
                spaceEnd++
            }
            if (boldSpan.length > 0 && boldSpan[0] == ' ') {
                boldSpan.delete(0, 1)
            }
            var g: Int = 0
            // Runs were already collapsed, so at most one space follows a newline and a single
            // delete is enough; "x\n␣y" becomes "x\ny".
            while (g < boldSpan.length - 1) {
                if (boldSpan[g] == '\n' && boldSpan[g + 1] == ' ') {
                    boldSpan.delete(g + 1, g + 2)
                }
                g++
            }
            if (boldSpan.length > 0 && boldSpan[boldSpan.length - 1] == ' ') {
                boldSpan.delete(boldSpan.length - 1, boldSpan.length)
            }
            var g2: Int = 0
            // Drops the single space before a newline: "x␣\ny" becomes "x\ny". A string that is
            // only "␣\n" ends empty after the trailing newline check.
            while (g2 < boldSpan.length - 1) {
                if (boldSpan[g2] == ' ' && boldSpan[g2 + 1] == '\n') {
                    boldSpan.delete(g2, g2 + 1)
                }
                g2++
            }
            if (boldSpan.length > 0 && boldSpan[boldSpan.length - 1] == '\n') {
                boldSpan.delete(boldSpan.length - 1, boldSpan.length)
            }
            textCue.line = charFormat.line
            textCue.lineType = charFormat.lineType
            textCue.lineAnchor = charFormat.lineAnchor
            textCue.position = charFormat.position
            textCue.size = charFormat.width
            textCue.textSize = charFormat.textSize
            textCue.textSizeType = charFormat.textSizeType
            textCue.verticalType = charFormat.verticalType
            textList.add(textCue.build())
        }
    }

    override fun getEventTime(index: Int): Long {
        // An index outside the array throws. Indices run from 0 to getEventTimeCount() - 1.
        return (this.payload as LongArray)[index]
    }

    override fun getEventTimeCount(): Int {
        return (this.payload as LongArray).size
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimes: LongArray = this.payload as LongArray
        val index: Int = TimeUtil.searchCeil(eventTimes, timeUs, false)
        // An index equal to the array length means timeUs lies past the last event, and that case
        // is reported as -1.
        return if (index < eventTimes.size) index else -1
    }

    fun linkOutputEdge(
        primaryCamera: CameraInternal,
        secondaryCamera: CameraInternal,
        primaryInput: ProcessingEdge,
        secondaryInput: ProcessingEdge,
        entry: Map.Entry<*, *>
    ) {
        val outputEdge: ProcessingEdge = entry.value as ProcessingEdge
        Objects.toString(outputEdge)
        CamLogger.debug("DualSurfaceProcessorNode")
        val primaryResolution = primaryInput.streamSpec.resolution
        val primaryCrop = (entry.key as DualOutputConfig).primary.cropRect
        // The camera is passed only when that input carries a camera transform; otherwise
        // OutputInfo gets null.
        val primaryTransformCamera: CameraInternal? = if (primaryInput.hasCameraTransform) primaryCamera else null
        val primaryRotation = (entry.key as DualOutputConfig).primary.rotationDegrees
        val primaryMirroring = (entry.key as DualOutputConfig).primary.mirroring
        val primaryInfo: OutputInfo =
            OutputInfo(primaryResolution, primaryCrop, primaryTransformCamera, primaryRotation, primaryMirroring)
        val secondaryResolution = secondaryInput.streamSpec.resolution
        val secondaryCrop = (entry.key as DualOutputConfig).secondary.cropRect
        val secondaryTransformCamera: CameraInternal? = if (secondaryInput.hasCameraTransform) secondaryCamera else null
        val secondaryRotation = (entry.key as DualOutputConfig).secondary.rotationDegrees
        val secondaryMirroring = (entry.key as DualOutputConfig).secondary.mirroring
        val secondaryInfo: OutputInfo =
            OutputInfo(secondaryResolution, secondaryCrop, secondaryTransformCamera, secondaryRotation, secondaryMirroring)
        // Only the primary config's format is used for the linked output.
        val format: Int = (entry.key as DualOutputConfig).primary.format
        ThreadChecks.checkMainThread()
        outputEdge.checkNotClosed()
        // Linking is allowed once per edge. The flag is set before the surface future resolves, so
        // a second call throws at once and does not race the first.
        StateChecks.checkState("Consumer can only be linked once.", !outputEdge.consumerLinked)
        outputEdge.consumerLinked = true
        val outputSurface = outputEdge.outputSurface
        val surfaceFuture = FutureUtils.transformAsync(
            outputSurface.getSurface(),
            EdgeLinker(outputEdge, outputSurface, format, primaryInfo, secondaryInfo),
            AppExecutors.mainThread()
        )
        val callback = EdgeCallback(this, outputEdge, 7)
        val executor = AppExecutors.mainThread()
        // The listener runs on the main thread, the same executor that runs the transform.
        surfaceFuture.addListener(CallbackListener(surfaceFuture, callback, 0), executor)
    }

    override fun k() {
        val builder: ArgumentCollector = this.extra as ArgumentCollector
        builder.k()
        val collector: ArgumentCollector = this.secondary as ArgumentCollector
        val name: Identifier = this.tertiary as Identifier
        val annotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.a_2(
            kotlin.collections.n_2.n0(this.payload as ArrayList<*>)
                    as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b_2
        )
        (collector.arguments as HashMap<Any?, Any?>)[name] = annotationValue
    }

    override fun l(classId: ClassIdentifier, name: Identifier): r_2? {
        return (this.target as ArgumentCollector).l(classId, name)
    }

    /**
     * Created lazily if target was cleared or never set.
     */
    fun getFilterFactory(): FilterFactory {
        if (this.target == null) {
            this.target = FilterFactory()
        }
        return this.target as FilterFactory
    }

    override fun p(name: Identifier, classId: ClassIdentifier, entryName: Identifier) {
        (this.target as ArgumentCollector).p(name, classId, entryName)
    }

    override fun v(name: Identifier, value: Any?) {
        (this.target as ArgumentCollector).v(name, value)
    }

    override fun w(name: Identifier, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2) {
        (this.target as ArgumentCollector).w(name, value)
    }

    override fun z(name: Identifier): s_2? {
        return (this.target as ArgumentCollector).z(name)
    }
}
