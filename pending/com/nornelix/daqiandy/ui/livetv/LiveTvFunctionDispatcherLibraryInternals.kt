package com.nornelix.daqiandy.ui.livetv

import android.os.Bundle
import com.inmobi.media.Ej
import com.inmobi.media.zd_2
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import com.unity3d.services.core.network.domain.CleanupDirectory
import core.ValuePair
import handlers.TypeArgumentProvider
import modules.DefaultModule
import org.json.JSONObject
import resolver.ClassRef
import resolver.TypeResolver
import wrappers.HandlerWrappers
import java.io.File

/**
 * The library kinds' code moved out of [LiveTvFunctionDispatcher], which the app never constructs:
 * the Unity ads SDK's cleanup, the InMobi SDK's parsers and Kotlin reflection's type resolution.
 * It stays out of the build.
 */
object LiveTvFunctionDispatcherLibraryInternals {
    fun invoke(actionId: Int, p1: Any?, p2: Any?): Any? {
        when (actionId) {
            2 -> return CleanupDirectory.a(p1 as ValuePair, p2 as File)
            4 -> return Ej.a(p1 as String, p2 as Map<*, *>)
            5 -> return zd_2.a(p1 as Bundle, p2 as String)
            6 -> return TimeoutConfigurations.a(p1 as JSONObject, p2 as Int)
            7 -> {
                val clazz = p1 as ClassRef
                val types = p2 as List<*>
                // resolveAll returning null throws NullPointerException here.
                val resolved = TypeResolver.resolveAll(DefaultModule.instance, types, true)!!
                return TypeResolver.resolveClass(clazz, resolved, TypeArgumentProvider(types, 0))
            }
            else -> {
                // Same as branch 7, but with a provider argument of 1 instead of 0. The result is
                // wrapped, and an unresolved handler gives null.
                val clazz = p1 as ClassRef
                val types = p2 as List<*>
                val resolved = TypeResolver.resolveAll(DefaultModule.instance, types, true)!!
                val handler = TypeResolver.resolveClass(clazz, resolved, TypeArgumentProvider(types, 1))
                return if (handler != null) HandlerWrappers.wrap(handler) else null
            }
        }
    }
}
