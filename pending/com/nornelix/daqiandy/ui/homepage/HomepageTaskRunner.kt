package com.nornelix.daqiandy.ui.homepage

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.localplay.LocalContentPlayActivity
import com.nornelix.daqiandy.ui.localplay.PlayFilmCoroutine
import com.nornelix.daqiandy.ui.web.VideoExpressActivity
import com.nornelix.daqiandy.widgets.LineupViewGroup
import com.nornelix.daqiandy.widgets.player.NormalPlayer
import com.hugewaves.vidiwave.R
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Gp
import com.inmobi.media.Hp
import com.inmobi.media.Nq
import com.inmobi.media.Oq
import com.inmobi.media.T5
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.unity3d.services.core.di.UnityAdsModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util3.AppHelpers

// Runs one of several small deferred tasks, chosen by kind, on the given target and argument.
internal class HomepageTaskRunner(
    private val target: Any?,
    private val argument: Any?,
    private val kind: Int
) : () -> Any? {
    /**
     * Each kind expects a fixed pair of target and argument types, and a mismatch throws
     * ClassCastException. Kinds 0, 1, 2 and 4 return Unit; the others return the result of the
     * call they make.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val homeViewModel = target as HomeViewModel
            val callbackContinuation = argument as () -> Unit

            homeViewModel.viewModelScope.launch(
                Dispatchers.Main,
                block = { callbackContinuation.invokeCallbackContinuation() },
            )
            Unit
        }

        1 -> {
            val activity = target as LocalContentPlayActivity
            val film = argument as FilmEntity
            // launchWhenResumed starts the coroutine only once the lifecycle is at least RESUMED,
            // and suspends it while the lifecycle is below that.
            activity.lifecycleScope
                .launchWhenResumed(PlayFilmCoroutine(activity, film, null))
            Unit
        }

        2 -> {
            val hasShowed = target as kotlin.jvm.internal.Ref.BooleanRef
            val activity = argument as VideoExpressActivity
            // The flag is set before the toast so the caller sees it as shown.
            hasShowed.element = true
            AppHelpers.showToast(R.string.share_faile, activity)
            Unit
        }

        3 -> LineupViewGroup.inflateTeamBinding(target as Context, argument as LineupViewGroup?)

        4 -> {
            val callback = argument as (() -> Any?)?
            val player = target as NormalPlayer
            player.binding.overlayView.visibility = View.VISIBLE
            // The callback runs only after the overlay is visible, and a null callback is skipped.
            callback?.invoke()
            Unit
        }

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
