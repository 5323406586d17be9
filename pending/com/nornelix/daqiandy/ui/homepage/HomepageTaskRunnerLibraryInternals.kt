package com.nornelix.daqiandy.ui.homepage

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Gp
import com.inmobi.media.Hp
import com.inmobi.media.Nq
import com.inmobi.media.Oq
import com.inmobi.media.T5
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.unity3d.services.core.di.UnityAdsModule
import android.content.Context
import android.view.View

/**
 * The kinds of [HomepageTaskRunner] that only libraries' own code creates (5 and 6, an ad SDK's
 * attribution and module; 7 and every kind above 13, a serialization format's names and enum
 * descriptor; 8 to 12, another ad SDK's banner and views; 13, a camera's stream use cases), moved out of
 * HomepageTaskRunner, which the app never constructs with these kinds. This file stays out of the
 * build.
 */
internal class HomepageTaskRunnerLibraryInternals(
    private val target: Any?,
    private val argument: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> AndroidAttribution.a(target as AndroidAttribution, argument as Context)
        6 -> UnityAdsModule.c(target as Context, argument as String)
        7 -> {
            val serializer = target as ws.h_2
            val module = argument as zs.c_2
            // LinkedHashMap keeps insertion order, so each name maps to the first element index
            // that claimed it.
            val names = LinkedHashMap<String, Int>()
            kotlinx.serialization.json.internal.u_2.f(serializer, module)
            for (index in 0 until serializer.d()) {
                val jsonNames =
                    kotlin.collections.n_2.p0(serializer.f(index).filterIsInstance<zs.u_2>()) as zs.u_2?
                jsonNames?.names?.forEach { name ->
                    val entity = if (serializer.kind == ws.k.b) "enum value" else "property"
                    // Each alternative name may belong to only one element.
                    if (names.containsKey(name)) {
                        // A duplicate name throws at this point and never overwrites the earlier
                        // index.
                        throw kotlinx.serialization.json.internal.t_2(
                            "The suggested name '$name' for $entity ${serializer.e(index)} is already one of the names for $entity ${serializer.e(names.getValue(name))} in $serializer"
                        )
                    }
                    names[name] = index
                }
            }
            // With no alternative names, a shared empty map is returned instead of the builder.
            if (names.isEmpty()) emptyMap<String, Int>() else names
        }

        8 -> InMobiBanner.a(target as InMobiBanner, argument as ByteArray)
        9 -> Hp.a(target as View, argument as Gp)
        10 -> Oq.a(target as View, argument as Nq)
        11 -> com.inmobi.media.c_2.a(target as com.inmobi.media.c_2, argument as T5)
        12 -> com.inmobi.media.r_2.a(target as Context, argument as com.inmobi.media.l)
        13 -> {
            val surfaceCombination = target as t.g1_2
            val attachedSurfaces = argument as List<*>
            val characteristics = surfaceCombination.m
            var supported = false
            // SCALER_AVAILABLE_STREAM_USE_CASES exists from API 33. Below that, or with a null or
            // empty list, the result is false. An empty surface list with available use cases
            // gives true.
            if (Build.VERSION.SDK_INT >= 33) {
                val useCases =
                    characteristics.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                if (useCases != null && useCases.isNotEmpty()) {
                    // contains relies on equals, so a match needs the same boxed type as the Long
                    // entries.
                    val useCaseSet = HashSet<Any?>()
                    for (useCase in useCases) {
                        useCaseSet.add(useCase)
                    }
                    // Supported only when every attached surface uses an available stream use case.
                    supported = attachedSurfaces.all {
                        useCaseSet.contains((it as androidx.camera.core.impl.l2).c.d())
                    }
                }
            }
            supported
        }

        else -> {
            val serializer = target as ys.z_2
            val serialName = argument as String
            val values = serializer.a
            val descriptor: ys.g1_2 = ys.y_2(serialName, values.size)
            for (value in values) {
                descriptor.j(value.name, false)
            }
            descriptor
        }
    }
}
