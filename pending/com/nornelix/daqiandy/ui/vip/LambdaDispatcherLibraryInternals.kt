package com.nornelix.daqiandy.ui.vip

import com.google.android.gms.appset.AppSetIdInfo
import com.ironsource.C8
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.AdRevenueObserver
import com.unity3d.ads.core.domain.events.LifecycleEventObserver
import com.unity3d.services.core.di.UnityAdsModule
import kotlinx.serialization.json.JsonElement
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * The library kinds' code moved out of [LambdaDispatcher], which the app never constructs:
 * IronSource's and Unity Ads' callbacks, a Kotlin collection's toString, Kotlin reflection's
 * type printing and kotlinx.serialization's JSON tree encoder. This file stays out of the build.
 */
object LambdaDispatcherLibraryInternals {
    /** The library kinds' branches of LambdaDispatcher.invoke. */
    fun invoke(kind: Int, target: Any?, p: Any?): Any? {
        when (kind) {
            // Kinds 14 to 21 return the helper's result unchanged instead of Unit.
            14 -> return com.ironsource.sdk.controller.v_2.c(target as com.ironsource.sdk.controller.v_2, p as C8)
            15 -> return AndroidFullscreenWebViewAdPlayer.b(target as AndroidFullscreenWebViewAdPlayer, p as Throwable)
            16 -> return AndroidAppSetIdDataSource.b(target as AndroidAppSetIdDataSource, p as AppSetIdInfo)
            17 -> return CachedFIdDataSource.a(target as CachedFIdDataSource, p as Throwable)
            18 -> return MaxAdRevenueListener.a(target as Bundle, p as String)
            19 -> return AdRevenueObserver.a(target as AdRevenueObserver, p as Throwable)
            20 -> return LifecycleEventObserver.a(target as LifecycleEventObserver, p as Throwable)
            21 -> return UnityAdsModule.b(target as DiagnosticEventRepository, p as Throwable)
            // A collection containing itself prints this marker instead of recursing forever in
            // toString.
            26 -> return if (p === target) "(this Collection)" else p.toString()
            27 -> {
                val typeReference = target as kotlin.jvm.internal.h0_2
                val argument = p as KTypeProjection
                // A null variance marks the star projection, printed as "*" without reading the
                // type.
                val variance = argument.variance ?: return "*"
                val type = argument.type
                val typeString = (type as? kotlin.jvm.internal.h0_2)?.a(true) ?: type.toString()
                // Invariant projections print the bare type; IN and OUT add an "in " or "out "
                // prefix.
                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
            28 -> {
                val encoder = target as kotlinx.serialization.json.internal.y_2
                val node = p as JsonElement
                // The last entry of a is the key for node; an empty a throws
                // NoSuchElementException, a non-String entry ClassCastException.
                encoder.N(encoder.a.last() as String, node)
                return Unit
            }
            else -> {
                val holder = target as Ref.ObjectRef<JsonElement>
                holder.element = p as JsonElement
                return Unit
            }
        }
    }
}
