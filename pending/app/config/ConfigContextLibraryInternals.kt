package app.config

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.g0_2
import app.analytics.EventTracker
import app.bufferio.BufferFiles
import app.device.DeviceUtils
import app.dispatch.TitleDecoder
import app.dispatch2.LoadErrorInfo
import app.gif.GifImage
import app.image.EncodeOptions
import app.image.ResourceWriter
import app.inject.ValueProvider
import app.media.MediaSourceInitializer
import app.navigation.AppNavigator
import app.platform.DataPlatformFactory
import app.reflection.ClassReference
import app.resource.ResourceHolder
import app.scheduling.ScheduleConfig
import app.scheduling.ScheduleFlag
import app.scheduling.SchedulerSettings
import app.sdk.LogCategory
import app.sdk.NumberFormats
import app.settings.AccessTokenStates
import app.settings.AppSettingsManager
import app.settings.ConfigDetails
import app.time.TimeSource
import app.transport.UploadPriority
import app.typing.PositionChecks
import com.bumptech.glide.manager.m_2
import com.google.android.gms.common.api.internal.u_2
import com.google.gson.internal.q_2
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlin.collections.p_2
import kotlin.collections.v_2
import kotlin.jvm.internal.SharedHelpers
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDeclaration
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.b_2
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.g_2
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.h_2
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.k
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.u0
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.x0
import kotlin.reflect.jvm.internal.impl.types.checker.c_2
import kotlin.reflect.jvm.internal.impl.types.TypeArgumentProjection
import kotlin.reflect.jvm.internal.impl.types.e0_2
import kotlin.reflect.jvm.internal.impl.types.f0_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.n1_2
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType

/**
 * The library kinds' code moved out of [ConfigContext], which the app never constructs: Kotlin
 * reflection's type enhancement and overriding checks, kotlinx.serialization's type-argument check,
 * a logging SDK's formatted logging, a transport scheduler's per-priority settings, Glide's GIF
 * encoder and asset-descriptor media sources, Gson's constructor, a crash reporter's event logger,
 * cached SDK settings and access-token states.
 * It stays out of the build.
 */
object ConfigContextLibraryInternals : MediaSourceInitializer, m_2, u_2, q_2, TimeSource, ResourceWriter,
    ValueProvider, c_2 {
    fun checkTypeArguments(kClass: ClassReference, typeArgumentsSerializers: List<*>) {
    }

        @JvmStatic
        fun notifySerializers(d: ConfigContext, d1: ClassReference) {
            val annotations = v_2.a
            d.checkTypeArguments(d1, annotations)
        }

        // 增强可能为弹性的类型，返回增强后的类型及占用的位置数
        @JvmStatic
        fun enhanceType(type: UnwrappedType, enhancer: b_2, index: Int, isTypeParam: Boolean): LoadErrorInfo {
            if (f0_2.a(type)) {
                return LoadErrorInfo(null, 1)
            }
            if (type !is FlexibleType) {
                // A type that is neither FlexibleType nor SimpleType is rejected by throwing.
                if (type !is SimpleType) throw g0_2(false)

                val result = enhanceTypeArguments(type, enhancer, index, u0.INFLEXIBLE, false, isTypeParam)
                return LoadErrorInfo(
                    if (result.d()) AppNavigator.withEnhancement(type, result.f())
                    else result.f(),
                    result.e()
                )
            }

            val flexible = type as FlexibleType
            val isLazyFlexible = flexible is kotlin.reflect.jvm.internal.impl.load.java.lazy.types.i_2
            // Both bounds start at the same index, so they read the same qualifiers. Only the
            // lower bound's count is reported.
            val lowerResult = enhanceTypeArguments(
                flexible.B0(),
                enhancer,
                index,
                u0.FLEXIBLE_LOWER,
                isLazyFlexible,
                isTypeParam
            )
            val upperResult = enhanceTypeArguments(
                flexible.C0(),
                enhancer,
                index,
                u0.FLEXIBLE_UPPER,
                isLazyFlexible,
                isTypeParam
            )
            // Null means neither bound changed, so the caller keeps the original type.
            val enhanced = if (lowerResult.f() != null || upperResult.f() != null) {
                if (lowerResult.d() || upperResult.d()) {
                    AppNavigator.withEnhancement(
                        type,
                        upperResult.f()?.let {
                            // The !! cannot fail here. The outer check guarantees that one result
                            // is non-null, and the upper one is null on this path.
                            e0_2.b(lowerResult.f() ?: it, it)
                        } ?: lowerResult.f()!!
                    )
                } else if (isLazyFlexible) {
                    // The lazy flexible kind is preserved. A bound that was not enhanced falls
                    // back to the original one.
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.types.i_2(
                        lowerResult.f() ?: flexible.B0(),
                        upperResult.f() ?: flexible.C0()
                    )
                } else {
                    e0_2.b(
                        lowerResult.f() ?: flexible.B0(),
                        upperResult.f() ?: flexible.C0()
                    )
                }
            } else {
                null
            }
            return LoadErrorInfo(enhanced, lowerResult.e())
        }

        @JvmStatic
        fun enhanceTypeArguments(
            type: SimpleType,
            enhancer: b_2,
            index: Int,
            flexibility: u0,
            isCovariant: Boolean,
            isTypeParam: Boolean
        ): g_2 {
            val enhanceable = PositionChecks.isNotInflexible(flexibility)
            // Arguments are skipped only when both isTypeParam and isCovariant hold. Skipped
            // arguments count as 0 positions.
            val enhanceArguments = !(isTypeParam && isCovariant)

            // An inflexible type with no arguments has nothing to enhance and takes one position.
            if (!enhanceable && type.d0().isEmpty()) {
                return g_2(
                    null,
                    1,
                    false
                )
            }

            val classifier = type.o0().b()
                ?: return g_2(
                    null,
                    1,
                    false
                )

            val qualifiers = enhancer.invoke(index) as h_2
            val enhancedClassifier = x0.b(classifier, qualifiers, flexibility)
            val enhancedNullability = x0.d(qualifiers, flexibility)

            val typeConstructor = enhancedClassifier?.n() ?: type.o0()

            // Positions are numbered depth-first: the type itself is at index and its arguments
            // start at index + 1. Each argument advances sum by its own count. For example, a type
            // at index 0 with two leaf arguments goes 1 → 2 → 3, giving i3 = 3.
            var sum = index + 1
            val arguments = type.d0()
            val parameters = typeConstructor.parameters
            val argIterator = arguments.iterator()
            val paramIterator = parameters.iterator()
            // Arguments are paired with parameters by position. Extras on either side are dropped.
            val enhancedArguments = ArrayList<Any?>(minOf(p_2.D(arguments, 10), p_2.D(parameters, 10)))
            while (argIterator.hasNext() && paramIterator.hasNext()) {
                val next = argIterator.next()
                val parameter = paramIterator.next() as TypeParameterDeclaration
                val argument = next as TypeArgumentProjection
                val result = if (!enhanceArguments) {
                    LoadErrorInfo(null, 0)
                } else if (!argument.a()) {
                    enhanceType(
                        argument.type.v0(),
                        enhancer,
                        sum,
                        isTypeParam
                    )
                } else if ((enhancer.invoke(sum) as h_2).b() == k.FORCE_FLEXIBILITY) {
                    val unwrapped = argument.type.v0()
                    LoadErrorInfo(
                        e0_2.b(
                            DeviceUtils.getLowerBound(unwrapped).A0_2(false),
                            DeviceUtils.getUpperBound(unwrapped).A0_2(true)
                        ), 1
                    )
                } else {
                    LoadErrorInfo(null, 1)
                }
                sum += result.count
                // A null projection means "keep the original argument", which is applied when
                // merging below.
                val projection = if (result.type != null) {
                    TitleDecoder.projectionOf(result.type!!, argument.b(), parameter)
                } else if (enhancedClassifier != null && !argument.a()) {
                    TitleDecoder.projectionOf(argument.type, argument.b(), parameter)
                } else if (enhancedClassifier != null) {
                    n1_2.k(parameter)
                } else {
                    null
                }
                enhancedArguments.add(projection)
            }
            val i3 = sum - index
            // Even when nothing changed, the consumed count is still returned so the caller's
            // position numbering stays aligned.
            if (
                enhancedClassifier == null &&
                enhancedNullability == null &&
                enhancedArguments.all { it == null }
            ) {
                return g_2(
                    null,
                    i3,
                    false
                )
            }

            val typeAnnotations = type.annotations
            val classifierAnnotations = x0.c()
            // Classifier annotations are added only if the classifier changed, and nullability
            // annotations only if the nullability changed.
            val usedClassifierAnnotations = if (enhancedClassifier == null) null else classifierAnnotations
            val nullabilityAnnotations = x0.e()
            val attributes = SharedHelpers.attributesOfAnnotations(
                x0.a(
                    kotlin.collections.i_2.K(
                        arrayOf<kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations?>(
                            typeAnnotations,
                            usedClassifierAnnotations,
                            if (enhancedNullability != null) nullabilityAnnotations else null
                        )
                    )
                )
            )

            val originalArguments = type.d0()
            val enhancedIterator = enhancedArguments.iterator()
            val originalIterator = originalArguments.iterator()
            val mergedArguments = ArrayList<TypeArgumentProjection>(minOf(p_2.D(enhancedArguments, 10), p_2.D(originalArguments, 10)))
            while (enhancedIterator.hasNext() && originalIterator.hasNext()) {
                val next = enhancedIterator.next()
                val original = originalIterator.next() as TypeArgumentProjection
                val enhanced = next as TypeArgumentProjection?
                mergedArguments.add(enhanced ?: original)
            }

            val newType = e0_2.d(
                mergedArguments,
                attributes,
                typeConstructor,
                enhancedNullability
                    ?: type.q0()
            )
            val enhancedType: SimpleType = (if (qualifiers.a()) {
                kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.j_2(newType)
            } else {
                newType
            })
            // The third flag is true only when the nullability changed and qualifiers.c() holds.
            return g_2(
                enhancedType,
                i3,
                enhancedNullability != null && qualifiers.c()
            )
        }

        @JvmStatic
        fun throwIllegalArgument(kind: Int) {
            // This always throws. Kind 1 names parameter "b" and any other kind names "a".
            val obj = arrayOfNulls<Any>(3).apply {
                this[0] = if (kind != 1) {
                    "a"
                } else {
                    "b"
                }
                this[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil\$1"
                this[2] = "equals"
            }
            throw IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *obj))
        }

        @JvmStatic
        fun logFormatted(category: LogCategory?, tag: String, s: String?, vararg os: Any?) {
            synchronized(NumberFormats.lock) {}
        }

        @JvmStatic
        fun logDebug(category: LogCategory?, tag: String, string: String) {
            logMessage(category, tag, string)
        }

        @JvmStatic
        fun logMessage(category: LogCategory?, tag: String, string: String) {
            synchronized(NumberFormats.lock) {}
        }

    override fun c(first: kotlin.reflect.jvm.internal.impl.types.TypeAttributes?, second: kotlin.reflect.jvm.internal.impl.types.TypeAttributes?): Boolean {
        // A null first or second argument throws an IllegalArgumentException naming that
        // parameter. Otherwise the values are compared with equals.
        if (first == null) {
            throwIllegalArgument(0)
            throw NullPointerException()
        }
        if (second == null) {
            throwIllegalArgument(1)
            throw NullPointerException()
        }
        return first == second
    }

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    fun computeScale(first: Float, second: Float): Float {
        return 1.0f
    }

    override fun g(): Int {
        return 1
    }

    // 各优先级的调度配置
    override fun get(): Any {
        val clock = DataPlatformFactory(22)
        val map = HashMap<UploadPriority, ScheduleConfig>()
        val flags: Set<ScheduleFlag>? = Collections.emptySet()
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        // Values are in milliseconds: 30000 is 30 s and 86400000 is 24 h.
        val defaultConfig = ScheduleConfig(30000L, 86400000L, flags)
        map[UploadPriority.DEFAULT] = defaultConfig
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        // HIGHEST uses 1000 ms (1 s) with the same 24 h value.
        val highestConfig = ScheduleConfig(1000L, 86400000L, flags)
        map[UploadPriority.HIGHEST] = highestConfig
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlagArray = arrayOf(ScheduleFlag.DEVICE_IDLE)
        val idleFlags: Set<ScheduleFlag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlagArray)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        // VERY_LOW uses 24 h for both values and carries the DEVICE_IDLE flag.
        val veryLowConfig = ScheduleConfig(86400000L, 86400000L, idleFlags)
        map[UploadPriority.VERY_LOW] = veryLowConfig
        // Every UploadPriority value needs an entry. Adding a priority without a config here makes
        // this throw.
        if (map.keys.size < UploadPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulerSettings(clock, map)
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val drawable = (data as ResourceHolder).get() as GifImage
        return try {
            // asReadOnlyBuffer has its own position, so writing it does not move the position of
            // the decoder's shared buffer. Only IOException is turned into false.
            BufferFiles.write(drawable.state.loader.decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", 5)
            false
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        val descriptor = source as AssetFileDescriptor
        // Offset and length limit reading to the asset's region, because the descriptor can point
        // into a larger file.
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun m(): Any {
        return com.google.gson.internal.p_2(true)
    }

    override fun encodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    fun logEvent(bundle: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    @Synchronized
    fun loadConfigDetails(): ConfigDetails {
        val config = AppSettingsManager.getCachedSettings(NumberFormats.getAppId())
        // Without cached settings for the app id, default details are returned instead of null.
        if (config == null) {
            return ConfigDetails.Companion.createDefault()
        }
        return config.details
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    // 将访问令牌标记为已移除
    fun markTokenRemoved(accessToken: String) {
        synchronized(this) {
            synchronized(NumberFormats.lock) {}
            synchronized(this) {
                // This overwrites any earlier state stored for the same token.
                AccessTokenStates.states.put(accessToken, "ACCESS_TOKEN_REMOVED")
            }
        }
    }
}
