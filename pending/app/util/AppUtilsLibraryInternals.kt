package app.util

import android.net.Uri
import descriptorids.DescriptorIds
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import dialog.DialogConfig
import jvmreflect.JvmLookup
import kotlin.collections.ScreenHelpers
import kotlin.reflect.jvm.internal.c3_2
import kotlin.reflect.jvm.internal.impl.builtins.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierWithTypeParameters
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition
import kotlin.reflect.jvm.internal.impl.resolve.e_2
import kotlin.reflect.jvm.internal.impl.types.b0_2
import kotlinx.coroutines.channels.a0_2
import nullability.NullableSerializers
import org.json.JSONObject
import platform.NullableDescriptor
import platform.TypeSupport
import registry.SerializerRegistry
import segments.SegmentedData
import serializers.InterfaceSerializer
import serializers.Serializer
import serializers.SerializerCaches
import typing.ClassRef
import typing.MutablePropertyRef
import typing.SerializerLookup
import typing.TypeRef

/**
 * Kotlin reflection's property and type checks, kotlinx.serialization's serializer lookup,
 * kotlinx.coroutines' channel close, the Facebook SDK's dialog-config parser and okio's segment
 * search, once folded into [AppUtils]. Nothing in the app calls them; the libraries hold them, so
 * this file stays out of the build.
 */
object AppUtilsLibraryInternals {
    @JvmStatic
    fun isAccessibleProperty(property: c3_2<*>) = if (property is MutablePropertyRef) {
        val lookupMethod = JvmLookup.lookupField(property)
        // A missing field or accessor counts as accessible. Only one that exists and is not
        // accessible makes the result false.
        if (lookupMethod == null || lookupMethod.isAccessible) {
            val lookupMethod2 = JvmLookup.lookupMethod(property.getter)
            if (lookupMethod2 == null || lookupMethod2.isAccessible) {
                // Only mutable properties also need an accessible setter.
                val lookupMethod3 = JvmLookup.lookupMethod(property.setter)
                lookupMethod3 == null ||
                        lookupMethod3.isAccessible
            } else {
                false
            }
        } else {
            false
        }
    } else {
        val lookupMethod4 = JvmLookup.lookupField(property)
        if (lookupMethod4 == null || lookupMethod4.isAccessible) {
            val lookupMethod5 = JvmLookup.lookupMethod(property.getter)
            lookupMethod5 == null ||
                    lookupMethod5.isAccessible
        } else {
            false
        }
    }

    @JvmStatic
    fun closeChannel(channel: a0_2<*>) {
        channel.k(null)
    }

    @JvmStatic
    fun parseDialogConfig(params: JSONObject): DialogConfig? {
        val dialogNameWithFeature = params.optString("name")
        if (ScreenHelpers.isNullOrEmpty(dialogNameWithFeature)) {
            return null
        }

        // The name must be exactly "first|second". Zero or several separators reject the
        // config.
        val nameParts = dialogNameWithFeature.split("|")
        if (nameParts.size != 2) {
            return null
        }

        val name = nameParts.first()
        val shortName = nameParts.last()

        if (ScreenHelpers.isNullOrEmpty(name) || ScreenHelpers.isNullOrEmpty(shortName)) {
            return null
        }

        val url = params.optString("url")
        val image = if (ScreenHelpers.isNullOrEmpty(url)) null else Uri.parse(url)

        val versionArray = params.optJSONArray("versions")
        val versions = versionArray?.let {
            IntArray(it.length()) { index ->
                val versionValue = it.optInt(index, -1)
                if (versionValue == -1) {
                    it.optString(index).takeIf { versionString -> !ScreenHelpers.isNullOrEmpty(versionString) }?.let { versionString ->
                        versionString.toIntOrNull() ?: -1
                    } ?: -1
                } else {
                    versionValue
                }
            }
        }

        return DialogConfig(name, shortName, image, versions)
    }

    @JvmStatic
    fun finishType(type: b0_2) {
        type.v0()
    }

    @JvmStatic
    fun collectFqName(descriptor: Descriptor, registry: SerializerRegistry) {
        val classRef = findFqName(descriptor)
        if (classRef != null) {
            registry.findContextual(classRef, emptyList())
        }
    }

    @JvmStatic
    fun findFqName(descriptor: Descriptor): ClassRef? {
        return if (descriptor is ContextualDescriptor) {
            descriptor.classRef
        } else if (descriptor is NullableDescriptor) {
            findFqName(descriptor.original)
        } else {
            null
        }
    }
    @JvmStatic
    fun isBuiltinType(descriptor: ClassifierWithTypeParameters): Boolean {
        if (e_2.l(descriptor)) {
            val classId = DescriptorIds.classIdOf(descriptor)
            if (classId?.outerId in d_2.a) {
                return true
            }
        }
        return false
    }
    // Resolves a serializer from the caches first, then from built-in and contextual lookups.
    @JvmStatic
    fun buildType(typeConstructor: SerializerRegistry, type: TypeRef, flag: Boolean): Serializer? {
        val rootClass = TypeSupport.classOf(type)
        val isNullable = type.isNullable
        val typeArguments = type.arguments.map { argument ->
            val argumentType = argument.type
            if (argumentType == null) {
                // A null argument type means a star projection, so any star argument aborts
                // the whole lookup.
                throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $argumentType")
            }
            argumentType
        }
        // There are four caches, split by whether the type has arguments and whether it is
        // nullable. A hit is returned as is, without another nullable wrap.
        val cached: Serializer? = if (typeArguments.isEmpty()) {
            if (TypeSupport.isInterface(rootClass) && typeConstructor.findContextual(rootClass) != null) {
                null
            } else if (!isNullable) {
                SerializerCaches.plain.get(rootClass)
            } else {
                SerializerCaches.nullable.get(rootClass)
            }
        } else {
            if (!isNullable) {
                SerializerCaches.parametrized.getParametrized(rootClass, typeArguments).getOrNull()
            } else {
                SerializerCaches.parametrizedNullable.getParametrized(rootClass, typeArguments).getOrNull()
            }
        }
        if (cached != null) {
            return cached
        }
        var serializer: Serializer?
        if (typeArguments.isEmpty()) {
            serializer = SerializerLookup.builtinSerializer(rootClass)
            if (serializer == null) {
                serializer = typeConstructor.findContextual(rootClass)
                    ?: if (TypeSupport.isInterface(rootClass)) InterfaceSerializer(rootClass) else null
            }
        } else {
            val argumentSerializers = SerializerLookup.argumentSerializers(typeConstructor, typeArguments, flag)
                ?: return null
            serializer = SerializerLookup.parametrizedSerializer(rootClass, argumentSerializers) { typeArguments[0].classifier }
            if (serializer == null) {
                serializer = typeConstructor.findContextual(rootClass, argumentSerializers)
                    ?: if (TypeSupport.isInterface(rootClass)) InterfaceSerializer(rootClass) else null
            }
        }
        if (serializer != null) {
            // Nullability is applied last, so the built-in, parametrized and interface lookups
            // all work on the non-null form.
            if (isNullable) {
                return NullableSerializers.of(serializer)
            }
            return serializer
        }
        return null
    }
    @JvmStatic
    fun isNotInflexible(position: TypeComponentPosition): Boolean = position != TypeComponentPosition.INFLEXIBLE
    // Binary search over the segment end offsets; a miss yields the insertion point.
    @JvmStatic
    fun segmentIndex(data: SegmentedData, pos: Int): Int {
        val segmentEnds = data.segmentEnds
        // A segment whose end offset equals pos + 1 holds pos. For ends [3, 7, 10], pos 6
        // gives target 7, an exact hit at index 1.
        val target = pos + 1
        val count = data.segments.size
        var low = 0
        var high = count - 1
        var index = 0
        while (true) {
            if (low > high) {
                index = -low - 1
                break
            }
            // Overflow-free midpoint: the unsigned shift keeps the result correct even if low
            // + high passes Int.MAX_VALUE.
            index = (low + high) ushr 1
            val value = segmentEnds[index]
            if (value < target) {
                low = index + 1
                continue
            }
            if (value <= target) {
                break
            }
            high = index - 1
        }
        // On a miss, index is -low - 1 and inv() turns it back into low. For ends [3, 7, 10]
        // and pos 5 (target 6), the search ends with low 1, so segment 1 is returned.
        return if (index >= 0) index else index.inv()
    }
}
