package app.core.misc

// Outside libraries' internals folded into ComponentFactory: its kinds serve Play services'
// measurement flags and Cast options, CameraX (quirks, flash, the camera controller), media3's
// subtitle decoders, extractors, load-error policy and cache keys, Guava's type resolution and
// ad SDKs' configs. No app code constructs it. The app's EC signing key, which EcKeySigner uses,
// stays in ComponentFactory. This file stays out of the build.

import android.hardware.camera2.CameraCharacteristics
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import androidx.camera.core.impl.w1_2
import androidx.media3.common.Format
import app.ads.events.ConfigurableSource
import app.ads.events.ProviderMeta
import app.analytics.AnalyticsSink
import app.cache.CacheKey
import app.camera3.CameraController
import app.camera3.CctTransportBackendCallback
import app.cast.compat.CharacteristicsCompat
import app.channel.DecoderProvider
import app.channel.Emitter
import app.channel.ErrorInfo
import app.config.ConfigContext
import app.datasource.DataSourceException
import app.datasource.HttpResponseException
import app.datasource.InvalidResponseException
import app.datasource.WebVttDecoderFactory
import app.device.DeviceUtils
import app.diskcache.TextOutput
import app.dispatch2.LoadErrorInfo
import app.executor.CameraExecutor
import app.executor.CameraScheduler
import app.extractor.ConstantSeekMap
import app.extractor.DataSpec
import app.extractor.PlaybackEvent
import app.extractor.SubtitleDecoderFactory
import app.loader.MediaLoader
import app.logging.LoggerRegistry
import app.parser.NonRetriableException
import app.reflect.Platform
import app.reflect.TypeContext
import app.reflect.TypeVariableKey
import app.reflect.Types
import app.resolve.Resolvable
import app.retry.RetryFallback
import app.seek.Factory
import app.session.SessionRecord
import app.settings.CustomEventConfig
import app.subtitle.DecoderFactory
import app.subtitle.SubtitleDecoder
import app.subtitle.dvb.DvbDecoder
import app.subtitle.ssa.SsaDecoder
import app.subtitle.subrip.SubripDecoder
import app.subtitle.ttml.TtmlDecoder
import app.subtitle.tx3g.Tx3gDecoder
import app.tasks.ServiceClient
import app.tasks.ServiceInterface
import app.task2.AdConfig2
import app.task2.ConfigParser
import app.task2.ConsentFlags
import app.upstream.CancelException
import app.upstream.RetryPolicy
import app.util3.AppHelpers
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.internal.measurement.zzoz
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzpx
import com.google.android.gms.internal.measurement.zzrk
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.k1_2
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.widgets.ads.PlayerController
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import kotlin.math.min
import org.json.JSONObject

/**
 * Each instance is tagged with a kind; createForKind switches on it, and any kind it does not
 * list, including 8 and 14 from the secondary constructors, takes the default branch.
 */
class ComponentFactory(@JvmField val kind: Int) :
    DecoderProvider, AnalyticsSink, ConfigParser,
    t_2, Resolvable, Factory,
    MediaLoader, DecoderFactory, ProviderMeta,
    ConfigurableSource {

    companion object {
        /**
         * The shared instances use kinds 23 to 29; 29 has no branch of its own in createForKind,
         * so it behaves like 23.
         */
        @JvmField
        val KindDefault = ComponentFactory(23)
        @JvmField
        val KindBRightTypeC = ComponentFactory(24)
        @JvmField
        val KindBLeftTypeC = ComponentFactory(25)
        @JvmField
        val KindBRightTypeB = ComponentFactory(26)
        @JvmField
        val KindBLeftTypeB = ComponentFactory(27)
        @JvmField
        val KindBLeftTypeA = ComponentFactory(28)
        @JvmField
        val KindBLeftTypeD = ComponentFactory(29)

        // Passes a copy of the arguments on once for every registered sink.
        @JvmStatic
        fun broadcast(vararg args: Any?) {
            for (logSink in LoggerRegistry.sinks) {
                logSink.broadcast(*args.copyOf())
            }
        }

        @JvmStatic
        fun dispatch(vararg args: Any?) {
            for (logSink in LoggerRegistry.sinks) {
                logSink.dispatch(*args.copyOf())
            }
        }

        @JvmStatic
        fun forward(vararg args: Any?) {
            for (logSink in LoggerRegistry.sinks) {
                logSink.forward(*args.copyOf())
            }
        }

        @JvmStatic
        fun relay(vararg args: Any?) {
            for (logSink in LoggerRegistry.sinks) {
                logSink.relay(*args.copyOf())
            }
        }

        // Hex MD5 of the path, followed by its extension when it has a short one.
        @JvmStatic
        fun md5FileName(path: String): String {
            var fileName: String
            val dotIndex = path.lastIndexOf('.')
            val separatorIndex = path.lastIndexOf('/')
            var dotIndexAdd: String = ""
            if (dotIndex != -1 && dotIndex > separatorIndex && dotIndex + 6 > path.length) {
                dotIndexAdd = path.substring(dotIndex + 1, path.length)
            }

            try {
                val messageDigest = MessageDigest.getInstance("MD5")
                // toByteArray encodes as UTF-8, so the same path always hashes to the same 32 hex
                // characters.
                val digestBytes = messageDigest.digest(path.toByteArray())
                val md5Builder = StringBuffer()
                // Java formats a Byte with %x as unsigned, so negative bytes still give two digits
                // (-1 becomes "ff").
                for (digestByte in digestBytes) md5Builder.append(
                    String.format(
                        "%02x",
                        digestByte
                    )
                )

                fileName = md5Builder.toString()
            } catch (error: NoSuchAlgorithmException) {
                // Every Java platform must provide MD5, so this is reported as a state error, not
                // a checked failure.
                throw IllegalStateException(error)
            }

            if (!android.text.TextUtils.isEmpty(
                    dotIndexAdd
                )
            ) {
                fileName = StringUtil.concat3(fileName, ".", dotIndexAdd)
            }
            return fileName
        }

        @JvmStatic
        fun getFallbackSelectionFor(mediaSource: RetryPolicy, fallbackOptions: LoadErrorInfo): RetryFallback? {
            // A non-IOException in the error info throws ClassCastException here.
            val error = fallbackOptions.exception as IOException
            if (error is HttpResponseException) {
                val responseCode = error.responseCode
                // Only these HTTP status codes lead to a fallback; any other status or exception
                // type returns null.
                if ((responseCode == 403 || responseCode == 404) || (responseCode == 410 || responseCode == 416) ||
                    responseCode == 500 || responseCode == 503
                ) {
                    // Fallback type 1 is preferred and excluded for 300000 ms (5 minutes); type 2
                    // is tried only when 1 is unavailable, for 60000 ms (1 minute).
                    if (mediaSource.isFallbackAvailable(1)) {
                        return RetryFallback(1, 300000L)
                    } else if (mediaSource.isFallbackAvailable(2)) {
                        return RetryFallback(2, 60000L)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getRetryDelayMsFor(fallbackOptions: LoadErrorInfo): Long {
            val error: Throwable =
                fallbackOptions.exception as IOException
            // -9223372036854775807L is Long.MIN_VALUE + 1, the value media3 uses as C.TIME_UNSET;
            // these exception types get it instead of a delay.
            return if (error is NonRetriableException || error is FileNotFoundException || error is InvalidResponseException || error is CancelException) -9223372036854775807L else {
                var onlineException: Throwable? = error
                // The whole cause chain is searched, so a DataSourceException with reason 2008
                // wrapped inside another error still gets the same result.
                while (onlineException != null) {
                    if (onlineException is DataSourceException && onlineException.reason == 2008) return -9223372036854775807L
                    onlineException = onlineException.cause
                }
                // The delay grows 1 s per earlier error and is capped at 5 s: errorCount 1 gives
                // 0, 3 gives 2000, 7 or more gives 5000.
                min(
                    (fallbackOptions.errorCount - 1) * 1000,
                    5000
                ).toLong()
            }
        }

        @JvmStatic
        fun v(vararg args: Any?) {
            for (logSink in LoggerRegistry.sinks) {
                logSink.v(*args.copyOf())
            }
        }
    }

    override fun getBufferClass(): Class<*> =
        ByteBuffer::class.java

    override fun wrapBytes(data: ByteArray): Any =
        ByteBuffer.wrap(data)

    override fun startSeek(position: Long) {}

    override fun rejectUnsupported(emitter: Emitter) {
        emitter.onError(ErrorInfo("Unsupported", 0))
    }

    override fun parse(
        internetPicture: ConfigContext,
        event: JSONObject,
    ): AdConfig2 {
        // Every setting except "features" is optional and falls back to the default shown.
        val settingsVersion = event.optInt(
            "settings_version",
            0
        )
        val cacheDurationSeconds = event.optInt(
            "cache_duration",
            3600
        )
        val uploadRatePerMinute =
            event.optDouble(
                "on_demand_upload_rate_per_minute",
                10.0
            )
        val backoffBase =
            event.optDouble(
                "on_demand_backoff_base",
                1.2
            )
        val backoffStepDuration =
            event.optInt(
                "on_demand_backoff_step_duration_seconds",
                60
            )
        val aiScope: CustomEventConfig
        val sessionObj: JSONObject?
        if (event.has("session")) {
            sessionObj =
                event.getJSONObject("session")
            aiScope = CustomEventConfig(
                sessionObj!!.optInt(
                    "max_custom_exception_events",
                    8
                )
            )
        } else {
            sessionObj = JSONObject()
            aiScope = CustomEventConfig(
                sessionObj.optInt(
                    "max_custom_exception_events",
                    8
                )
            )
        }
        // getJSONObject throws JSONException when "features" is absent, so that key is required.
        val featuresObj = event.getJSONObject(
            "features"
        )
        val reportsEnabled = featuresObj.optBoolean(
            "collect_reports",
            true
        )
        val anrsEnabled = featuresObj.optBoolean(
            "collect_anrs",
            false
        )
        val buildIdsEnabled = featuresObj.optBoolean(
            "collect_build_ids",
            false
        )
        val consentFlags = ConsentFlags(
            reportsEnabled,
            anrsEnabled,
            buildIdsEnabled
        )
        val expiresAt =
            if (event.has("expires_at")) event.optLong("expires_at") else System.currentTimeMillis() + cacheDurationSeconds * 1000L
        return AdConfig2(
            expiresAt,
            aiScope,
            consentFlags,
            uploadRatePerMinute,
            backoffBase,
            backoffStepDuration
        )
    }

    override fun isEnabled(): Boolean = false

    /**
     * The seek map is built with the duration Long.MIN_VALUE + 1.
     */
    override fun createSeekMap(): PlaybackEvent =
        ConstantSeekMap(-9223372036854775807L)

    override fun getDurationUs(
        dataSpec: DataSpec,
    ): Long = -1L

    override fun onInputPrepared(
        cacheKey: CacheKey,
        options: TextOutput,
    ) {
    }

    override fun getCacheFile(
        cacheKey: CacheKey,
    ): File? = null

    /**
     * Returns 1 or 2 for each of the nine MIME types that supportsFormat and createDecoder accept;
     * the three lists must be kept in step.
     */
    override fun getCueType(format: Format): Int {
        val sampleMimeType = format.n
        if (sampleMimeType != null) {
            when (sampleMimeType) {
                "application/x-mp4-vtt" -> {
                    return 2
                }

                "application/x-subrip", "application/ttml+xml" -> {
                    return 1
                }

                "application/vobsub" -> {
                    return 2
                }

                "text/vtt" -> {
                    return 1
                }

                "application/pgs" -> {
                    return 2
                }

                "text/x-ssa" -> {
                    return 1
                }

                "application/dvbsubs" -> {
                    return 2
                }

                "application/x-quicktime-tx3g" -> {
                    return 2
                }

                else -> {}
            }
        }
        // A null or unknown MIME type throws, so callers should check supportsFormat first.
        throw IllegalArgumentException(StringUtil.concat2("Unsupported MIME type: ", sampleMimeType))
    }

    override fun buildKey(
        log: Int,
        tag: String,
        message: String,
        timestamp: Long,
    ): String =
        timestamp.toString() + "|" + AppHelpers.getLogLevelName(log) + "|" + tag + "|" + message

    override fun getDefaultDecoderName(
        mediaType: String,
        codecType: String,
    ): String? = null

    override fun supportsFormat(format: Format): Boolean {
        val sampleMimeType = format.n
        return ("text/x-ssa" == sampleMimeType || "text/vtt" == sampleMimeType || "application/x-mp4-vtt" == sampleMimeType || "application/x-subrip" == sampleMimeType || "application/x-quicktime-tx3g" == sampleMimeType || "application/pgs" == sampleMimeType || "application/vobsub" == sampleMimeType || "application/dvbsubs" == sampleMimeType) || "application/ttml+xml" == sampleMimeType
    }

    override fun createDecoder(format: Format): SubtitleDecoder {
        val sampleMimeType = format.n
        // Only tx3g, vobsub, SSA and DVB decoders receive the format's initialization data.
        val initializationData = format.q
        if (sampleMimeType != null) {
            when (sampleMimeType) {
                "application/x-mp4-vtt" -> {
                    return SubtitleDecoderFactory(1)
                }

                "application/x-subrip" -> {
                    return SubripDecoder()
                }

                "application/x-quicktime-tx3g" -> {
                    return Tx3gDecoder(initializationData)
                }

                "application/ttml+xml" -> {
                    return TtmlDecoder()
                }

                "application/vobsub" -> {
                    return info.mqtt.android.service.room.d_2(initializationData)
                }

                "text/vtt" -> {
                    return WebVttDecoderFactory(3)
                }

                "application/pgs" -> {
                    return info.mqtt.android.service.room.d_2(2)
                }

                "text/x-ssa" -> {
                    return SsaDecoder(initializationData)
                }

                "application/dvbsubs" -> {
                    return DvbDecoder(initializationData)
                }

                else -> {}
            }
        }
        throw IllegalArgumentException(
            StringUtil.concat2("Unsupported MIME type: ", sampleMimeType)
        )
    }

    override fun accept(
        client: Any,
        taskSource: Any,
    ) {
        // Both arguments are cast unchecked; the wrong types throw ClassCastException.
        client as ServiceClient
        taskSource as TaskCompletionSource<Void?>

        val options = ComplianceOptions(-1, -1, 0, true)
        val rdpService = client.getContext()
        val optionsClient = client.getService() as ServiceInterface
        val parcel = optionsClient.zza()
        val optionsWrapped =
            ApiMetadata.d(
                options,
            )
        zzc.zzc(
            parcel,
            optionsWrapped,
        )
        // The task is completed right after this call returns, without waiting for any reply from
        // the service.
        optionsClient.zzd(1, parcel)

        taskSource.setResult(null)
    }

    fun getCount(width: Any): Int =
        (width as SessionRecord).count

    fun isReady(height: Any): Boolean =
        (height as SessionRecord).ready

    /**
     * A variable found in the mapping resolves to its mapped type; otherwise its bounds are
     * resolved and a new variable is built around them.
     */
    fun resolveTypeVariable(
        type: TypeVariable<*>,
        context: TypeContext,
    ): java.lang.reflect.Type {
        val origin = TypeVariableKey(type)
        val resolvedTypes = k1_2.g
        val matchedTypeVariable = resolvedTypes[origin] as Type?
        val declaredTypeVariables = type.bounds
        if (matchedTypeVariable == null) {
            // A variable with no bounds is returned as it is.
            return if (declaredTypeVariables.isEmpty()) type else {
                val bounds =
                    PlayerController(
                        context,
                        17,
                    ).resolveTypes(declaredTypeVariables)
                // When the flag is set and no bound changed, the original variable is reused
                // instead of a new equal one.
                if (Platform.reuseUnchangedBounds &&
                    declaredTypeVariables.contentEquals(
                        bounds,
                    )
                ) {
                    type
                } else {
                    Types.newTypeVariable(
                        type.genericDeclaration,
                        type.name,
                        bounds,
                    )
                }
            }
        }
        return PlayerController(
            context,
            17,
        ).resolveType(matchedTypeVariable)
    }

    /**
     * Only 7 maps to 6; every other value, including out-of-range ones, maps to 3.
     */
    fun mapPriority(p: Int): Int = if (p == 7) 6 else 3

    override fun createForKind(): Any? {
        when (kind) {
            24 -> {
                return zzpi.zzb()
            }

            25 -> {
                return zzpx.zza()
            }

            26 -> {
                return zzpc.zzb()
            }

            27 -> {
                return zzrk.zza()
            }

            28 -> {
                return zzpc.zze()
            }

            else -> return zzoz.zza()
        }
    }

    constructor(
        quirks: w1_2,
    ) : this(14) {
        quirks.h(
            UseTorchAsFlashQuirk::class.java
        )
    }

    constructor(
        cameraController: CameraController,
        characteristics: CharacteristicsCompat,
        quirks: w1_2,
        executor: CameraExecutor,
        scheduler: CameraScheduler,
    ) : this(8) {
        val hardwareLevel = characteristics.get(
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
        ) as Int?
        if (hardwareLevel != null) {
            hardwareLevel.toInt()
        }
        ComponentFactory(quirks)
        val cb =
            CctTransportBackendCallback(characteristics, 0)
        DeviceUtils.isFlashAvailable(cb)
    }
}
