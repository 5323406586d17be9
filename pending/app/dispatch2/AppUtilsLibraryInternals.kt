package app.dispatch2

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.media.AudioManager
import android.os.Looper
import androidx.room.q0_2
import app.ads.events.LaunchCompleteHandler
import app.cast.compat.CameraLookup
import app.cast.compat.CameraLookupException
import app.datasource.DataSource
import app.dispatch.DispatchRunnable
import app.events.CompletionLatch
import app.events.EventExecutors
import app.reflect.ReflectHelpers
import app.typesystem.TypeMarker
import functions.Mapper
import json.Elements
import json.LiteralElement
import json.NullElement
import kotlin.reflect.jvm.internal.impl.descriptors.b1_2
import kotlin.reflect.jvm.internal.impl.descriptors.d0_2
import kotlin.reflect.jvm.internal.impl.descriptors.d1_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.c1_2
import kotlin.reflect.jvm.internal.impl.descriptors.p1_2
import kotlin.reflect.jvm.internal.impl.descriptors.p_2
import kotlin.reflect.jvm.internal.impl.descriptors.r_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.f0_2
import kotlin.reflect.jvm.internal.impl.descriptors.w_2
import kotlin.reflect.jvm.internal.impl.descriptors.x_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.e1_2
import kotlin.reflect.jvm.internal.impl.load.java.q_2
import kotlin.reflect.jvm.internal.impl.load.java.s_2
import kotlin.reflect.jvm.internal.impl.types.b0_2
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import logging.LogUtil as Logger
import metadata.NameResolver
import org.json.JSONObject
import proto.ClassProto
import userdata.UserDataHolder
import userdata.UserDataKeys
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Kotlin reflection's descriptor, annotation and value-class helpers, kotlinx.serialization's JSON
 * builder puts, media3's data-source close and audio-manager fetch, a CameraX camera-id quirk and an
 * SDK's Ignite version parser, once folded into [AppUtils]. Nothing in the app calls them; the
 * libraries hold them, so this file stays out of the build.
 */
object AppUtilsLibraryInternals {
    @JvmStatic
    fun putNullableBoolean(handler: LaunchCompleteHandler, key: String, value: Boolean?) {
        // A null value is stored as an explicit JSON null, not left out.
        handler.put(key, if (value == null) NullElement.INSTANCE else LiteralElement(value, false, null))
    }

    @JvmStatic
    fun putString(handler: LaunchCompleteHandler, key: String, value: String?) {
        handler.put(key, Elements.primitive(value))
    }

    @JvmStatic
    fun p1_2.toDescriptorVisibility(): p_2 {
        return q_2.d[this] as p_2? ?: r_2.f(this)
    }

    @JvmStatic
    fun parseIgniteInfo(json: JSONObject): q0_2 {
        var isGetProperty = false
        var representation = ""
        try {
            if (json.has("data")) {
                val data = json.optJSONObject("data")
                if (data != null) {
                    representation = data.optString("igniteVersion", "")
                    if (data.has("features")) {
                        val features = data.optJSONArray("features")
                        if (features != null) {
                            // Features are scanned from last to first and the scan stops at
                            // the first GET_PROPERTY type, compared ignoring case.
                            for (i in features.length() - 1 downTo 0) {
                                // A non-object entry yields null, and the call on it throws
                                // into the catch. The version read so far is kept and the flag
                                // stays false.
                                val feature = features.optJSONObject(i)
                                if (feature.has("type") && "GET_PROPERTY".equals(
                                        feature.optString("type", ""),
                                        ignoreCase = true
                                    )
                                ) {
                                    isGetProperty = true
                                    break
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.log("IgniteVersionParser: exception on parse: %s", e.message)
        }
        // Missing "data" gives (false, "").
        return q0_2(isGetProperty, representation)
    }

    @JvmStatic
    fun closeQuietly(source: DataSource?) {
        if (source != null) {
            try {
                // Only IOException is swallowed. Other exceptions from close still propagate.
                source.close()
            } catch (ioe: IOException) {
            }
        }
    }

    @JvmStatic
    fun copyValueParameters(
        list: ArrayList<b0_2>,
        oldValueParameters: Collection<d1_2>,
        newOwner: w_2
    ): ArrayList<c1_2> {
        list.size
        oldValueParameters.size
        // zip pairs types and parameters by position and drops the extras of the longer list.
        val pairs = list.zip(oldValueParameters)
        val result = ArrayList<c1_2>(pairs.size)
        for ((first, parameter) in pairs) {
            val second = parameter as c1_2
            val index = second.g
            val annotations = second.annotations
            val name = second.name
            val declaresDefaultValue = second.D0()
            val isCrossinline = second.i
            val isNoinline = second.j
            val varargElementType =
                if (second.k != null) ReflectHelpers.builtInsOf(newOwner).d().f(first) else null
            // Each copy keeps the old parameter's index, annotations, name and flags. Only the
            // owner and the type come from the new side.
            result.add(
                c1_2(
                    newOwner, null, index, annotations, name, first, declaresDefaultValue,
                    isCrossinline, isNoinline, varargElementType, second.b()
                )
            )
        }
        return result
    }

    @JvmStatic
    fun createAnnotationInstance(
        annotationClass: Class<*>,
        values: Map<String, Any>,
        methods: List<Method>
    ): Any {
        // Both lazies are computed at most once per proxy, on first use by the handler.
        val lazyFromValues = lazy(kotlin.reflect.jvm.internal.calls.e_2(values))
        val lazyFromClass = lazy(kotlin.reflect.jvm.internal.calls.g_2(annotationClass, values))
        return Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf(annotationClass),
            kotlin.reflect.jvm.internal.calls.d_2(
                annotationClass,
                values,
                lazyFromClass,
                lazyFromValues,
                methods
            )
        )
    }

    @JvmStatic
    @Throws(NoSuchMethodException::class)
    fun newAnnotationInstance(annotationClass: Class<*>, values: Map<String, Any>): Any {
        val methods = ArrayList<Method>(values.keys.size)
        for (name in values.keys) {
            // A key that is not a declared method of the annotation throws
            // NoSuchMethodException. Methods follow the key order of values.
            methods.add(annotationClass.getDeclaredMethod(name))
        }
        return createAnnotationInstance(annotationClass, values, methods)
    }

    @JvmStatic
    fun describeType(x: TypeAttributes): String {
        val builder = StringBuilder()
        appendLine(builder, "type: $x")
        appendLine(builder, "hashCode: ${x.hashCode()}")
        appendLine(builder, "javaClass: ${x.javaClass.canonicalName}")
        var declaration: kotlin.reflect.jvm.internal.impl.descriptors.ValueCarryingDeclaration? = x.b()
        // The walk climbs from the type's declaration through each parent until null, writing
        // two lines per level.
        while (declaration != null) {
            appendLine(
                builder,
                "fqName: " + kotlin.reflect.jvm.internal.impl.renderer.i_2.c.w(declaration)
            )
            appendLine(builder, "javaClass: ${declaration.javaClass.canonicalName}")
            declaration = declaration.e_4()
        }
        return builder.toString()
    }

    @JvmStatic
    fun appendLine(builder: StringBuilder, s: String) {
        builder.append(s)
        builder.append('\n')
    }
    /** Returns the other camera id when both "0" and "1" exist and their lens facing is as expected. */
    @JvmStatic
    @Throws(CameraLookupException::class)
    fun selectCameraIdByLensFacing(
        characteristics: CameraLookup,
        lensFacing: Int?,
        deviceList: ArrayList<String>
    ): String? {
        // Both ids "0" and "1" must be listed, otherwise the result is null. Each branch reads
        // only the opposite camera. A null LENS_FACING makes the Int cast throw.
        if (lensFacing != null && deviceList.contains("0") && deviceList.contains("1")) {
            if (lensFacing == 1) {
                if ((characteristics.cameraCharacteristics("0")
                        .get(CameraCharacteristics.LENS_FACING) as Int) == 1
                ) {
                    return "1"
                }
            } else if (lensFacing == 0 && (characteristics.cameraCharacteristics("1")
                    .get(CameraCharacteristics.LENS_FACING) as Int) == 0
            ) {
                return "0"
            }
        }
        return null
    }

    @JvmStatic
    fun findNullabilityAnnotation(
        lazy: kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverContext,
        wildcardType: f0_2
    ): kotlin.reflect.jvm.internal.impl.descriptors.annotations.b_2? {
        // Unbounded wildcards are rejected before any annotation is read.
        if (wildcardType.c() == null) {
            throw IllegalArgumentException("Nullability annotations on unbounded wildcards aren't supported")
        }
        val annotations = kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaDeclarationAnnotations(lazy, wildcardType, false)
        // The first annotation, in annotation order, whose name is in the known list wins.
        for (annotation in annotations) {
            val descriptor = annotation as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b_2
            for (fqName in s_2.b) {
                if (descriptor.c() == fqName) {
                    return descriptor
                }
            }
        }
        return null
    }
    /** Returns the cached audio manager; off the main looper it is fetched on the shared executor. */
    @JvmStatic
    fun getAudioManager(context: Context): AudioManager {
        synchronized(AppUtils::class.java) {
            val applicationContext = context.applicationContext
            // Whenever the application context is non-null the cached field is cleared, so
            // those calls always fetch the service again.
            if (applicationContext != null) {
                audioManager = null
            }
            val current = audioManager
            if (current == null) {
                val looper = Looper.myLooper()
                // On a thread with its own non-main looper the fetch is handed to the shared
                // executor and this thread blocks on the latch. The class lock stays held
                // while it waits. The main thread and threads without a looper fetch inline.
                if (looper != null && looper != Looper.getMainLooper()) {
                    val latch = CompletionLatch()
                    EventExecutors.executor().execute(
                        DispatchRunnable(
                            applicationContext,
                            latch,
                            5
                        )
                    )
                    latch.await()
                    // This throws if the runnable released the latch without storing the
                    // field.
                    return audioManager!!
                }
                // "audio" is the value of Context.AUDIO_SERVICE.
                val systemService = applicationContext.getSystemService("audio") as AudioManager
                audioManager = systemService
                return systemService
            }
            return current
        }
    }

    @JvmStatic
    fun kotlin.reflect.jvm.internal.impl.descriptors.ClassifierWithTypeParameters.findContainingClass(): e1_2? {
        val supertypes = this.g().o0().c()
        val isAny = { x: b0_2 -> kotlin.reflect.jvm.internal.impl.builtins.i_2.w(x) }
        var classDeclarationInAny: kotlin.reflect.jvm.internal.impl.descriptors.ClassifierWithTypeParameters? = null
        val iterator = supertypes.iterator()
        // Supertypes for which isAny holds are skipped. The first one whose declaration is a
        // CLASS or ENUM_CLASS is taken.
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (isAny(element)) continue
            val fromAny = element.o0().b()
            if (kotlin.reflect.jvm.internal.impl.resolve.e_2.n(
                    fromAny,
                    kotlin.reflect.jvm.internal.impl.descriptors.g_2.CLASS
                ) || kotlin.reflect.jvm.internal.impl.resolve.e_2.n(
                    fromAny,
                    kotlin.reflect.jvm.internal.impl.descriptors.g_2.ENUM_CLASS
                )
            ) {
                classDeclarationInAny = fromAny as kotlin.reflect.jvm.internal.impl.descriptors.ClassifierWithTypeParameters
                break
            }
        }

        if (classDeclarationInAny == null) return null
        val container = classDeclarationInAny.b0()
        val previousDetection = if (container is e1_2) {
            container
        } else {
            null
        }
        // If that class's container is not an e1_2, the search repeats from that class. It
        // ends with null once a class has no such supertype.
        return previousDetection ?: classDeclarationInAny.findContainingClass()
    }

    @JvmStatic
    fun UserDataHolder?.hasFlagSet(): Boolean {
        // A null receiver, a receiver of another type, or a flag that is null or false all
        // give false.
        return this is w_2 && this.userData(UserDataKeys.FLAG) == true
    }

    @JvmStatic
    fun isStrictMode(javaTypeEnhancementState: kotlin.reflect.jvm.internal.impl.load.java.v_2): Boolean {
        return javaTypeEnhancementState.b.invoke(s_2.a) ==
                kotlin.reflect.jvm.internal.impl.load.java.g0_2.STRICT
    }

    @JvmStatic
    fun buildInlineClassType(
        proto: ClassProto,
        nameResolver: NameResolver,
        typeTable: kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeTable,
        types: Mapper,
        localClassifierTypeSettings: Mapper
    ): b1_2? {
        // The multi-field form wins over the single-field form. Its types must come entirely
        // from the id table or entirely inline. With 2 names, (2 ids, 0 types) or (0 ids, 2
        // types) is accepted, while (1, 1) throws.
        if (proto.multiFieldValueClassUnderlyingNameCount > 0) {
            val fieldNames = proto.multiFieldValueClassUnderlyingNameList.map {
                com.facebook.appevents.cloudbridge.c_2.X(nameResolver, it)
            }
            val counts = Pair(
                proto.multiFieldValueClassUnderlyingTypeIdCount,
                proto.multiFieldValueClassUnderlyingTypeCount
            )
            val multiFieldValueClassUnderlyingTypeList =
                if (counts == Pair(fieldNames.size, 0)) {
                    proto.multiFieldValueClassUnderlyingTypeIdList.map {
                        typeTable.a(it)
                    }
                } else if (counts == Pair(0, fieldNames.size)) {
                    proto.multiFieldValueClassUnderlyingTypeList
                } else {
                    throw IllegalStateException(
                        "class ${
                            com.facebook.appevents.cloudbridge.c_2.X(nameResolver, proto.fqName)
                        } has illegal multi-field value class representation"
                    )
                }
            val fieldTypes = multiFieldValueClassUnderlyingTypeList.map {
                types.invoke(it)
            }
            // zip stops at the shorter list if fewer types than names are produced.
            return d0_2(fieldNames.zip(fieldTypes))
        }
        if (proto.hasInlineClassUnderlyingPropertyName()) {
            val inlineClassUnderlyingPropertyNameString = com.facebook.appevents.cloudbridge.c_2.X(
                nameResolver,
                proto.inlineClassUnderlyingPropertyName
            )
            // A direct type is preferred over a type-table id.
            val inlineClassUnderlyingTypeId = if (proto.hasInlineClassUnderlyingType()) {
                proto.inlineClassUnderlyingType
            } else if (proto.hasInlineClassUnderlyingTypeId()) {
                typeTable.a(proto.inlineClassUnderlyingTypeId)
            } else {
                null
            }
            // If no type is found or it maps to null, the property name is tried through
            // localClassifierTypeSettings before failing.
            val inlineClassUnderlyingType =
                (if (inlineClassUnderlyingTypeId == null) null else types.invoke(inlineClassUnderlyingTypeId) as TypeMarker?)
                    ?: localClassifierTypeSettings.invoke(inlineClassUnderlyingPropertyNameString) as TypeMarker?
                    ?: throw IllegalStateException(
                        "cannot determine underlying type for value class ${
                            com.facebook.appevents.cloudbridge.c_2.X(nameResolver, proto.fqName)
                        } with property $inlineClassUnderlyingPropertyNameString"
                    )
            return x_2(
                inlineClassUnderlyingPropertyNameString,
                inlineClassUnderlyingType
            )
        }
        // This is returned when the proto has neither value-class form.
        return null
    }
}
