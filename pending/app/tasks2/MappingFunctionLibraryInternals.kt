/*
 * Bundles several one-argument functions into one Mapper, whose invoke casts its argument to the
 * type the constructed kind expects, so a mismatched argument fails at the cast. Kinds 0 to 10
 * forward to methods on other classes. Kinds 11 and 14 fill in a descriptor builder and return
 * Unit, and kinds 12 and 13 look up a serializer by class. Every higher kind renders a map entry
 * as its key, a colon and its value.
 */
package app.tasks2

// Outside libraries' internals, whole: every kind of this MappingFunction serves InMobi or
// kotlinx.serialization (descriptor building, serializer lookup, the JSON element descriptors). No
// app code constructs it. This file stays out of the build.

import builtins.SerializerExtensions
import callbacks.Mapper
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.Ej
import com.inmobi.media.Tf
import com.inmobi.media.Tg
import com.inmobi.media.U7
import com.inmobi.media.V1
import com.inmobi.media.X3
import com.inmobi.media.di_2
import com.inmobi.media.f3_2
import com.inmobi.media.hi_2
import com.inmobi.media.hj_2
import com.inmobi.media.jm_2
import com.inmobi.media.pi_2
import com.inmobi.media.qi_2
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import descriptors.DescriptorBuilder
import jsonmodel.DeferredDescriptor
import jsonmodel.JsonValue
import java.lang.ref.WeakReference
import org.json.JSONObject
import platform.PlatformChecks
import reflection.SerializerLookup
import reflection.TypeClass
import runtime.UnitValue
import serializers.FallbackSerializer
import serializers.SerializerOwner

// One-argument function whose behaviour is selected by kind.
class MappingFunction(val kind: Int) : Mapper {
    /**
     * The marker argument is neither read nor stored; any value, null included, gives kind 11.
     */
    constructor(marker: SerializerOwner?) : this(11)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> Tf.a(value as Map.Entry<*, *>?)
        1 -> Tg.a(value as WeakReference<*>?)
        2 -> U7.a(value as Ej?)
        3 -> V1.a(value as AppSetIdInfo?)
        4 -> X3.a(value as f3_2?)
        5 -> di_2.a(value as String?)
        6 -> { val data = value as String?; hi_2.a("a_i_dep", data) }
        7 -> hj_2.a(value as f3_2?)
        8 -> jm_2.a(value as f3_2?)
        9 -> pi_2.a(value as qi_2?)
        10 -> TimeoutConfigurations.a(value as JSONObject?)
        11 -> { val builder = value as DescriptorBuilder; builder.annotations = kotlin.collections.v_2.a; UnitValue.INSTANCE }
        // Returns the serializer the lookup finds for the class. When none is found, a
        // FallbackSerializer is made only for classes PlatformChecks accepts; otherwise the result
        // is null.
        12 -> { val it = value as TypeClass; SerializerLookup.findSerializer(it) ?: if (PlatformChecks.supportsPolymorphism(it)) FallbackSerializer(it) else null }
        // Uses the same lookup as kind 12, then wraps the result with
        // SerializerExtensions.nullable; a class with no serializer still yields null, not a
        // nullable wrapper.
        13 -> { val it = value as TypeClass; val typeParams = SerializerLookup.findSerializer(it) ?: if (PlatformChecks.supportsPolymorphism(it)) FallbackSerializer(it) else null; if (typeParams != null) SerializerExtensions.nullable(typeParams) else null }
        // Adds five named elements whose descriptors come from ElementDescriptorProvider kinds 21
        // to 25, each wrapped in a DeferredDescriptor instead of being built now.
        14 -> { val builder = value as DescriptorBuilder; DescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(ElementDescriptorProvider(21))); DescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(ElementDescriptorProvider(22))); DescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(ElementDescriptorProvider(23))); DescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(ElementDescriptorProvider(24))); DescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(ElementDescriptorProvider(25))); UnitValue.INSTANCE }
        else -> { val entry = value as Map.Entry<*, *>; val (key, v) = entry; val builder = StringBuilder(); kotlinx.serialization.json.internal.l0_2.a(builder, key as String?); builder.append(':').append(v as JsonValue?).toString() }
    }
}
