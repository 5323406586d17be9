package app.device

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.room.x_2
import androidx.work.impl.WorkDatabase
import app.adapter.ReferenceDispatcher
import app.collections.CollectionAdditions
import app.core.ValuePair
import app.descriptors.ClassIdLookup
import app.dispatch.TitleDecoder
import app.functions.FunctionKind
import app.functions.FunctionKindMatch
import app.functions.JvmFunctionFqName
import app.functions.KotlinFqNames
import app.functions.KotlinFunctionFqNames
import app.util3.AppHelpers
import app.names.ClassIdentifier
import app.names.Name
import app.names.QualifiedName
import app.proto.JvmFieldSignature
import app.proto.JvmMethodSignature
import app.proto.JvmProtoExtensions
import app.proto.JvmProtoUtil
import app.proto.NameTable
import app.proto.PropertyProto
import app.proto.PropertySignature
import app.ranges.LongBounds
import app.reflection.ClassReference
import app.reflection.Classifier
import app.reflection.TypeParameterReference
import app.reflection.TypeReference
import app.serialization.ClassDiscriminator
import app.serialization.Descriptor
import app.serialization.Json
import app.serialization.JsonNode
import app.sqlite.SqlDatabase
import app.support.Conversions
import app.time.DurationOps
import app.time.DurationUnit
import app.work.Preference
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import kotlin.jvm.internal.c0_2
import kotlin.reflect.jvm.internal.h3_2
import kotlin.reflect.jvm.internal.j3_2
import kotlin.reflect.jvm.internal.l3_2
import kotlin.reflect.jvm.internal.impl.builtins.o_2
import kotlin.reflect.jvm.internal.impl.builtins.p_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.g_2
import kotlin.reflect.jvm.internal.impl.descriptors.i_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeTable
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignatureText
import kotlin.reflect.jvm.internal.impl.resolve.constants.y_2
import kotlin.reflect.jvm.internal.impl.types.b0_2
import kotlin.reflect.jvm.internal.impl.types.TypeArgumentProjection
import kotlin.reflect.jvm.internal.impl.types.e0_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import app.cache.SharedCache
import app.camera.CharacteristicsSource
import app.camera.CharacteristicsWrapper
import app.camera.QuirkRegistry
import java.nio.BufferUnderflowException
import app.comparators.FileComparator

/**
 * Kotlin reflection, WorkManager, kotlinx.serialization, Cast and Duration internals that were
 * folded into DeviceUtils, with CameraX's flash check (called only by CameraX's own code) and a
 * shared-cache field nothing reads. Nothing in the app calls them: the libraries hold them, and
 * this file stays out of the build.
 */
object DeviceUtilsLibraryInternals {
    @JvmField
    var sharedCache: SharedCache? = null

    /**
     * A BufferUnderflowException while reading FLASH_INFO_AVAILABLE is treated as no flash. It is
     * logged at debug level on devices registered with the quirk, and as an error otherwise. A
     * null value is reported through wtf and also reads as false.
     */
    @JvmStatic
    fun isFlashAvailable(characteristics: CharacteristicsWrapper): Boolean {
        var flashAvailable: Boolean?
        try {
            flashAvailable = (characteristics.impl as CharacteristicsSource)
                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
        } catch (e: BufferUnderflowException) {
            if (QuirkRegistry.quirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                String.format(
                    "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                )
                AppUtils.logDebug("FlashAvailability")
            } else {
                String.format(
                    "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                )
                AppUtils.logErrorSafe("FlashAvailability")
            }
            flashAvailable = false
        }
        if (flashAvailable == null) {
            AppUtils.wtf("FlashAvailability")
        }
        return flashAvailable ?: false
    }

    /**
     * Returns the slice between the receivers and the return type. Example: one context receiver,
     * an extension receiver and two parameters give 5 arguments, and subList(2, 4).
     */
    @JvmStatic
    fun getValueParameters(type: b0_2): List<TypeArgumentProjection> {
        isFunctionType(type)
        val arguments: List<TypeArgumentProjection> = type.d0()
        val argumentCount: Int = getContextReceiverCount(type)
        val extensionOffset: Int = if (hasExtensionFunctionType(type)) 1 else 0
        return arguments.subList(argumentCount + extensionOffset, arguments.size - 1)
    }

    /**
     * Zero maps to positive infinity.
     */
    @JvmStatic
    fun getInfinityFor(thisValue: Long): Long {
        return if (thisValue < 0L) DurationOps.NEG_INFINITE else DurationOps.INFINITE
    }

    /**
     * The o_2.p annotation marks an extension receiver; createFunctionType adds it whenever one is
     * given.
     */
    @JvmStatic
    fun hasExtensionFunctionType(type: b0_2): Boolean {
        return isFunctionType(type) && type.annotations.c(o_2.p) != null
    }

    /**
     * True only for the two kinds that isUnitType and isSuspendFunctionType test separately.
     */
    @JvmStatic
    fun isFunctionType(type: b0_2): Boolean {
        val descriptor: i_2? = type.o0().b()
        if (descriptor != null) {
            val kind: FunctionKind? = getFqName(descriptor)
            if (kind == KotlinFqNames.INSTANCE || kind == KotlinFunctionFqNames.INSTANCE) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isFlexible(type: b0_2): Boolean {
        return type.v0() is FlexibleType
    }

    @JvmStatic
    fun isUnitType(type: SimpleType): Boolean {
        val descriptor: i_2? = type.o0().b()
        val kind: FunctionKind? = if (descriptor != null) getFqName(descriptor) else null
        return kind == KotlinFqNames.INSTANCE
    }

    @JvmStatic
    fun isSuspendFunctionType(type: b0_2): Boolean {
        val descriptor: i_2? = type.o0().b()
        val kind: FunctionKind? = if (descriptor != null) getFqName(descriptor) else null
        return kind == KotlinFunctionFqNames.INSTANCE
    }

    /**
     * A flexible type yields its lower bound and a plain SimpleType is its own bound; anything else
     * throws. getUpperBound mirrors this with field c.
     */
    @JvmStatic
    fun getLowerBound(type: b0_2): SimpleType {
        val unwrapped: UnwrappedType = type.v0()
        if (unwrapped is FlexibleType) {
            return unwrapped.b
        } else if (unwrapped is SimpleType) {
            return unwrapped
        } else {
            throw androidx.fragment.app.g0_2(0)
        }
    }

    /**
     * The numbers do not follow declaration order: OFF 0, ALL 1, SINGLE 2, ALL_AND_SHUFFLE 3. Null
     * or unknown strings give null.
     */
    @JvmStatic
    fun repeatModeToInt(repeatMode: String?): Int? {
        if (repeatMode != null) when (repeatMode) {
            "REPEAT_OFF" -> return 0
            "REPEAT_SINGLE" -> return 2
            "REPEAT_ALL" -> return 1
            "REPEAT_ALL_AND_SHUFFLE" -> return 3
        }
        return null
    }

    /**
     * Moves both id counters from the "androidx.work.util.id" preferences into the database in one
     * transaction. With neither key present it returns early, so the migration runs once; a single
     * missing key is stored as 0.
     */
    @JvmStatic
    fun migrateJobIds(context: Context, db: SqlDatabase): Unit {
        val preferences: SharedPreferences =
            context.getSharedPreferences("androidx.work.util.id", Context.MODE_PRIVATE)
        if (!preferences.contains("next_job_scheduler_id") &&
            !preferences.contains("next_alarm_manager_id")
        ) {
            return
        }
        val nextJobSchedulerId: Int = preferences.getInt("next_job_scheduler_id", 0)
        val nextAlarmManagerId: Int = preferences.getInt("next_alarm_manager_id", 0)
        db.beginTransaction()
        try {
            db.insertPreference(
                arrayOf<Any?>(
                    "next_job_scheduler_id",
                    nextJobSchedulerId
                )
            )
            db.insertPreference(
                arrayOf<Any?>(
                    "next_alarm_manager_id",
                    nextAlarmManagerId
                )
            )
            // Preferences are cleared only after both inserts succeed. If an insert throws, the
            // transaction rolls back and the keys stay for a later retry.
            preferences.edit().clear().apply()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @JvmStatic
    fun traverseParents(ic: InputConnection?, outAttrs: EditorInfo, textView: TextView) {
        if (ic != null && outAttrs.hintText == null) {
            var p: ViewParent? = textView.getParent()
            while (p is View) {
                val viewParent = p
                p = viewParent.getParent()
            }
        }
    }

    /**
     * Reads until read returns -1, so an empty reader gives "". The reader is not closed here.
     */
    @JvmStatic
    fun readAll(reader: Reader): String {
        val buffer = StringWriter()
        val chars = CharArray(8192)
        var read: Int = reader.read(chars)
        while (read >= 0) {
            buffer.write(chars, 0, read)
            read = reader.read(chars)
        }
        return buffer.toString()
    }

    @JvmStatic
    fun addDuration(thisMillis: Long, duration: Long, unit: DurationUnit): Long {
        val otherInNanos: Long = DurationOps.toLong(duration, unit)
        var half = 0L
        // ((x - 1) or 1) equals Long.MAX_VALUE only for x = Long.MAX_VALUE or x = Long.MIN_VALUE
        // (MIN - 1 wraps to MAX). Such a value counts as infinite and is returned unchanged.
        // Adding an infinite duration of the opposite sign throws instead.
        if (((thisMillis - 1L) or 1L) == Long.MAX_VALUE) {
            if (DurationOps.isInfinite(duration) && (thisMillis xor otherInNanos) < 0L) {
                throw IllegalArgumentException("Summing infinities of different signs")
            }
            return thisMillis
        }
        if (((otherInNanos - 1L) or 1L) == Long.MAX_VALUE) {
            // The duration does not fit into the unit: add it in two halves.
            var negativeInfinity: Long = DurationOps.NEG_INFINITE
            val positiveInfinity: Long = DurationOps.INFINITE
            val unitFlag: Int = duration.toInt() and 1
            if (unitFlag == 0) {
                half = Conversions.durationOfNanos((duration shr 1) / 2)
            } else if (DurationOps.isInfinite(duration)) {
                val signum: Int = Integer.signum(2)
                if (DurationOps.isInfinite(duration)) {
                    if (signum == 0) {
                        throw IllegalArgumentException("Multiplying infinite duration by zero yields an undefined result.")
                    }
                    half = if (signum > 0) duration else DurationOps.negate(duration)
                } else if (signum != 0) {
                    val value: Long = duration shr 1
                    val factor: Long = signum.toLong()
                    val product: Long = value * factor
                    if (unitFlag == 0) {
                        if (-2147483647L <= value && value < 2147483648L) {
                            half = Conversions.durationOfNanos(product)
                        } else if (product / factor == value) {
                            negativeInfinity =
                                if (-4611686018426999999L <= product && product < 4611686018427000000L) Conversions.durationOfNanos(product)
                                else Conversions.durationOfMillis(product / 1000000)
                            half = negativeInfinity
                        } else {
                            val nanosInMilli: Long = 1000000
                            val millis: Long = value / nanosInMilli
                            val scaledMillis: Long = millis * factor
                            val total: Long = (value - millis * nanosInMilli) * factor / nanosInMilli + scaledMillis
                            if (scaledMillis / factor == millis && (total xor scaledMillis) >= 0L) {
                                half = Conversions.durationOfMillis(
                                    com.bumptech.glide.ClipboardUtils.coerceIn(
                                        total,
                                        LongBounds(-4611686018427387903L, 4611686018427387903L)
                                    )
                                )
                            } else {
                                val valueSign: Int = java.lang.Long.signum(value)
                                half = if (Integer.signum(signum) * valueSign <= 0) negativeInfinity else positiveInfinity
                            }
                        }
                    } else if (product / factor == value) {
                        half = Conversions.durationOfMillis(
                            com.bumptech.glide.ClipboardUtils.coerceIn(
                                product,
                                LongBounds(-4611686018427387903L, 4611686018427387903L)
                            )
                        )
                    } else {
                        val valueSign: Int = java.lang.Long.signum(value)
                        half = if (Integer.signum(signum) * valueSign <= 0) negativeInfinity else positiveInfinity
                    }
                }
            } else {
                val value: Long = duration shr 1
                val divisor: Long = 2
                val quotient: Long = value / divisor
                if (-4611686018426L <= quotient && quotient < 4611686018427L) {
                    val nanosInMilli: Long = 1000000
                    half = Conversions.durationOfNanos(
                        quotient * nanosInMilli + (value - quotient * divisor) * nanosInMilli / divisor
                    )
                } else {
                    half = Conversions.durationOfMillis(quotient)
                }
            }
            // If even the half saturates in the target unit, that saturated value is the answer.
            // Otherwise the half and then the remainder (duration - half) are added through two
            // recursive calls.
            val halfInUnit: Long = DurationOps.toLong(half, unit)
            if (((halfInUnit - 1L) or 1L) == Long.MAX_VALUE) {
                return halfInUnit
            }
            return addDuration(
                addDuration(thisMillis, half, unit),
                DurationOps.plus(duration, DurationOps.negate(half)),
                unit
            )
        }
        // Signed overflow happened only when the result's sign differs from both operands. The sum
        // is then clamped by the sign of thisMillis. Example: (Long.MAX_VALUE - 1) + 5 wraps
        // negative, so Long.MAX_VALUE is returned.
        val result: Long = thisMillis + otherInNanos
        return if (((otherInNanos xor result) and (thisMillis xor result)) < 0L) {
            if (thisMillis < 0L) Long.MIN_VALUE else Long.MAX_VALUE
        } else {
            result
        }
    }

    @JvmStatic
    fun subtractDuration(thisMillis: Long, duration: Long, unit: DurationUnit): Long {
        val result: Long = thisMillis - duration
        // Overflow test for subtraction: the result's sign differs from thisMillis and matches
        // duration. That can only happen when the operands have different signs.
        return if (((result xor thisMillis) and (result xor duration).inv()) < 0L) {
            val milliseconds: DurationUnit = DurationUnit.MILLISECONDS
            // For units ordered before MILLISECONDS, both operands are split by wholeDiff so
            // neither partial difference overflows. Example with wholeDiff 1000000: 2000007 -
            // (-1000003) gives whole 2 - (-1) = 3 and fraction 7 - (-3) = 10.
            if (unit.compareTo(milliseconds) < 0) {
                val wholeDiff: Long = AppHelpers.convert(
                    1L,
                    milliseconds,
                    unit
                )
                val wholeDelta = thisMillis / wholeDiff - duration / wholeDiff
                val fracDelta = thisMillis % wholeDiff - duration % wholeDiff
                DurationOps.plus(
                    Conversions.toDuration(wholeDelta, milliseconds),
                    Conversions.toDuration(fracDelta, unit)
                )
            } else {
                // The wrapped result has the wrong sign, so negating the infinity for its sign
                // points the way the true difference went.
                DurationOps.negate(getInfinityFor(result))
            }
        } else {
            Conversions.toDuration(result, unit)
        }
    }

    /**
     * Always throws, naming the JsonNode subclass actually produced.
     */
    @JvmStatic
    fun throwPolymorphicError(type: String?, tree: JsonNode) {
        val builder: StringBuilder = StringUtil.builderOf(
            "Class with serial name ", type,
            " cannot be serialized polymorphically because it is represented as "
        )
        val message: String = builder.append(c0_2.a.b(tree.javaClass).getSimpleName())
            .append(". Make sure that its JsonTransformingSerializer returns JsonObject, so class discriminator can be added to it.")
            .toString()
        throw kotlinx.serialization.json.internal.s_2(message)
    }

    @JvmStatic
    fun getUpperBound(type: b0_2): SimpleType {
        val unwrapped: UnwrappedType = type.v0()
        if (unwrapped is FlexibleType) {
            return unwrapped.c
        } else if (unwrapped is SimpleType) {
            return unwrapped
        } else {
            throw androidx.fragment.app.g0_2(0)
        }
    }

    /**
     * Returns the stored value and stores the next one. A missing key starts at 0, and
     * Int.MAX_VALUE wraps to 0. Example: stored 5 returns 5 and stores 6.
     */
    @JvmStatic
    fun getAndIncrementId(workDatabase: WorkDatabase, key: String): Int {
        val stored: Long? =
            (workDatabase.preferenceDao() as kotlin.reflect.jvm.internal.impl.serialization.deserialization.OaidLookup).s(key)
        val current: Int = stored?.toInt() ?: 0
        val next: Int = if (current != Int.MAX_VALUE) current + 1 else 0
        (workDatabase.preferenceDao() as kotlin.reflect.jvm.internal.impl.serialization.deserialization.OaidLookup)
            .w(Preference(key, next.toLong()))
        return current
    }

    /**
     * Throws ClassCastException unless isFlexible is true.
     */
    @JvmStatic
    fun asFlexibleType(type: b0_2): FlexibleType {
        return type.v0() as FlexibleType
    }

    /**
     * A ClassDiscriminator annotation on the descriptor overrides the Json configuration; the
     * first one found wins.
     */
    @JvmStatic
    fun getClassDiscriminator(desc: Descriptor, json: Json): String {
        for (annotation in desc.getAnnotations()) {
            if (annotation is ClassDiscriminator) {
                return annotation.discriminator
            }
        }
        return json.configuration.classDiscriminator
    }

    /**
     * A missing annotation means 0 context receivers.
     */
    @JvmStatic
    fun getContextReceiverCount(type: b0_2): Int {
        val annotation: b_2 = type.annotations.c(o_2.q) ?: return 0
        val arguments = annotation.a()
        val value = kotlin.collections.b0_2.M(p_2.e, arguments)
                as kotlin.reflect.jvm.internal.impl.resolve.constants.l
        return (value.a as Number).toInt()
    }

    /**
     * The argument list is built in a fixed order that the accessors above index into: context
     * receivers, optional extension receiver, parameters, return type. The capacity matches that
     * count exactly.
     */
    @JvmStatic
    fun createFunctionType(
        builtIns: kotlin.reflect.jvm.internal.impl.builtins.i_2,
        annotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations,
        extensionReceiverType: b0_2?,
        contextReceiverTypes: List<b0_2>,
        parameterTypes: ArrayList<b0_2>,
        returnType: b0_2,
        suspendFunction: Boolean
    ): SimpleType {
        val contextReceiverTypesAndProjections = ArrayList<TypeArgumentProjection>(
            contextReceiverTypes.size + parameterTypes.size +
                    (if (extensionReceiverType != null) 1 else 0) + 1
        )
        contextReceiverTypesAndProjections.addAll(contextReceiverTypes.map { TitleDecoder.toProjection(it) })
        CollectionAdditions.addIfNotNull(
            contextReceiverTypesAndProjections,
            if (extensionReceiverType != null) TitleDecoder.toProjection(extensionReceiverType) else null
        )
        for (parameterType: b0_2 in parameterTypes) {
            contextReceiverTypesAndProjections.add(TitleDecoder.toProjection(parameterType))
        }
        contextReceiverTypesAndProjections.add(TitleDecoder.toProjection(returnType))
        // Arity excludes the return type. Example: one context receiver, an extension receiver and
        // two parameters give 4, and "Function4" when not suspending.
        val receiverCount: Int =
            contextReceiverTypes.size + parameterTypes.size + (if (extensionReceiverType == null) 0 else 1)
        val functionClass: ClassifierWithTypeParameters =
            if (suspendFunction) builtIns.u(receiverCount) else builtIns.j("Function$receiverCount")
        var modifiedAnnotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations = annotations
        val emptyAnnotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations =
            kotlin.reflect.jvm.internal.impl.descriptors.annotations.h_2.a
        // The extension and context-receiver annotations are added only if absent, so existing
        // annotations are kept and never duplicated. The context annotation stores the receiver
        // count that getContextReceiverCount reads back.
        if (extensionReceiverType != null) {
            val extensionFqName: QualifiedName = o_2.p
            if (!modifiedAnnotations.a(extensionFqName)) {
                val combined = kotlin.collections.n_2.i0(
                    modifiedAnnotations,
                    kotlin.reflect.jvm.internal.impl.descriptors.annotations.l(
                        builtIns,
                        extensionFqName,
                        kotlin.collections.w_2.a
                    )
                )
                modifiedAnnotations = if (combined.isEmpty()) {
                    emptyAnnotations
                } else {
                    kotlin.reflect.jvm.internal.impl.descriptors.annotations.j_2(combined, 0)
                }
            }
        }
        if (!contextReceiverTypes.isEmpty()) {
            val contextFqName: QualifiedName = o_2.q
            if (!modifiedAnnotations.a(contextFqName)) {
                val countValue = kotlin.reflect.jvm.internal.impl.resolve.constants.l(contextReceiverTypes.size)
                val enumArguments = kotlin.collections.b0_2.Q(ValuePair(p_2.e, countValue))
                val combined = kotlin.collections.n_2.i0(
                    modifiedAnnotations,
                    kotlin.reflect.jvm.internal.impl.descriptors.annotations.l(
                        builtIns,
                        contextFqName,
                        enumArguments
                    )
                )
                modifiedAnnotations = if (!combined.isEmpty()) {
                    kotlin.reflect.jvm.internal.impl.descriptors.annotations.j_2(combined, 0)
                } else {
                    emptyAnnotations
                }
            }
        }
        return e0_2.c(
            kotlin.jvm.internal.SharedHelpers.attributesOfAnnotations(modifiedAnnotations),
            functionClass,
            contextReceiverTypesAndProjections
        )
    }

    @JvmStatic
    suspend fun deleteSuspending(coll: x_2, id: String): Unit {
        coll.b(id, ReferenceDispatcher(2))
    }

    /**
     * Uses the first annotation argument, and returns null unless it is a string that is a valid
     * identifier.
     */
    @JvmStatic
    fun getJvmName(type: b0_2): Name? {
        val annotation: b_2? = type.annotations.c(o_2.r)
        if (annotation != null) {
            val value: Any? = kotlin.collections.n_2.o0(annotation.a().values)
            val stringValue: y_2? = value as? y_2
            if (stringValue != null) {
                var name: String? = stringValue.a as String?
                if (name != null) {
                    if (!Name.isValidIdentifier(name)) name = null
                    if (name != null) {
                        return Name.identifier(name)
                    }
                }
            }
        }
        return null
    }

    /**
     * The reader is closed after the last line, even if action throws.
     */
    @JvmStatic
    fun forEachLine(reader: BufferedReader, action: (String) -> Unit): Unit {
        reader.use({ br -> br.lineSequence().forEach { action(it) } })
    }

    /**
     * Context receivers are the first count arguments; no annotation means none.
     */
    @JvmStatic
    fun getContextReceiverTypes(type: b0_2): List<b0_2> {
        isFunctionType(type)
        val receiverCount: Int = getContextReceiverCount(type)
        return if (receiverCount == 0) {
            emptyList()
        } else {
            val projections: List<TypeArgumentProjection> = type.d0().subList(0, receiverCount)
            projections.map { it.type }
        }
    }

    @JvmStatic
    fun getFqName(descriptor: i_2?): FunctionKind? {
        if (descriptor is ClassifierWithTypeParameters && kotlin.reflect.jvm.internal.impl.builtins.i_2.H(descriptor)) {
            val classId: ClassIdentifier = ClassIdLookup.getClassId(descriptor)
            if (!classId.isLocal() && !classId.packageFqName.isEmpty()) {
                val functionFqName: JvmFunctionFqName = JvmFunctionFqName.INSTANCE
                val packageName: QualifiedName = classId.getOuterFqName().parent()
                val className: String = classId.getRelativeClassName().asString()
                val match: FunctionKindMatch? = functionFqName.lookup(className, packageName)
                if (match != null) {
                    return match.kind
                }
            }
        }
        return null
    }

    /**
     * A ClassReference is returned as is. A type parameter erases to its preferred upper bound,
     * else its first bound, else Any. Any other classifier throws.
     */
    @JvmStatic
    fun getJvmErasure(classifier: Classifier): ClassReference {
        if (classifier is ClassReference) {
            return classifier
        }
        if (classifier !is TypeParameterReference) {
            throw l3_2("Cannot calculate JVM erasure for type: $classifier")
        }
        val upperBounds = (classifier as j3_2).b.invoke() as List<*>
        // prefer the first bound that is a class rather than an interface or annotation
        var found: Any? = null
        for (candidate in upperBounds) {
            val descriptor: i_2? = (candidate as h3_2).a.o0().b()
            val classDescriptor: ClassifierWithTypeParameters? = descriptor as? ClassifierWithTypeParameters
            if (classDescriptor != null && classDescriptor.kind != g_2.INTERFACE &&
                classDescriptor.kind != g_2.ANNOTATION_CLASS
            ) {
                found = candidate
                break
            }
        }
        var upperBound: TypeReference? = found as TypeReference?
        if (upperBound == null) {
            upperBound = kotlin.collections.n_2.Y(upperBounds) as TypeReference?
        }
        if (upperBound != null) {
            return getJvmErasureOfType(upperBound)
        }
        return c0_2.a.b(Any::class.java)
    }

    @JvmStatic
    fun getJvmErasureOfType(kotlinType: TypeReference): ClassReference {
        val classifier: Classifier = kotlinType.getClassifier()
            ?: throw l3_2("Cannot calculate JVM erasure for type: $kotlinType")
        return getJvmErasure(classifier)
    }

    /**
     * The field signature takes precedence over the synthetic method. A method signature is its
     * name followed directly by its descriptor. Without a property signature extension the result
     * is null.
     */
    @JvmStatic
    fun loadPropertySignature(
        proto: PropertyProto,
        nameResolver: NameTable,
        typeTable: TypeTable,
        field: Boolean,
        syntheticMethod: Boolean,
        synthesizedMethod: Boolean
    ): MemberSignatureText? {
        val propertySignature: PropertySignature? =
            Conversions.getExtensionOrNull(proto, JvmProtoExtensions.propertySignature) as PropertySignature?
        if (propertySignature != null) {
            if (field) {
                val fieldSignature: JvmFieldSignature? = JvmProtoUtil.getJvmFieldSignature(
                    proto,
                    nameResolver, typeTable, synthesizedMethod
                )
                if (fieldSignature != null) {
                    return kotlin.jvm.internal.SharedHelpers.memberSignature(fieldSignature)
                }
            } else if (syntheticMethod && propertySignature.hasSyntheticMethod()) {
                val getterSignature: JvmMethodSignature = propertySignature.getSyntheticMethod()
                val name: String = nameResolver.getString(getterSignature.getName())
                val desc: String = nameResolver.getString(getterSignature.getDesc())
                return MemberSignatureText(name + desc)
            }
        }
        return null
    }

    /**
     * A clear 0x8 bit selects the field signature, and a clear 0x10 bit allows the synthetic
     * method signature. Example: flags 0 picks the field, and flags 0x18 gives null.
     */
    @JvmStatic
    fun loadPropertySignatureWithFlags(
        proto: PropertyProto,
        nameResolver: NameTable,
        typeTable: TypeTable,
        flags: Int
    ): MemberSignatureText? {
        val f: Boolean = (flags and 8) == 0
        val synthesizedMethod: Boolean = (0x10 and flags) == 0
        return loadPropertySignature(
            proto,
            nameResolver,
            typeTable,
            f,
            synthesizedMethod,
            true
        )
    }

    /**
     * The extension receiver sits right after the context receivers, at index equal to their
     * count.
     */
    @JvmStatic
    fun getExtensionReceiverType(type: b0_2): b0_2? {
        isFunctionType(type)
        return if (type.annotations.c(o_2.p) != null) {
            val index: Int = getContextReceiverCount(type)
            type.d0().get(index).type
        } else {
            null
        }
    }

    /**
     * The return type is always the last type argument.
     */
    @JvmStatic
    fun getReturnType(type: b0_2): b0_2 {
        isFunctionType(type)
        return (kotlin.collections.n_2.e0(type.d0()) as TypeArgumentProjection).type
    }

}
