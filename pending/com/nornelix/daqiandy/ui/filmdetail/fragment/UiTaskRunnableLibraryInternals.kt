package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.mbridge.msdk.config.component.asy.AsyCpt
import com.mbridge.msdk.config.component.midi.MidiCpt
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView

/**
 * The library kinds' code moved out of [UiTaskRunnable], which the app never constructs:
 * MBridge's own components' tasks (23 to 28 and any other id). It stays out of the build.
 */
class UiTaskRunnableLibraryInternals(val payload: Any?, val taskId: Int): Runnable {

    override fun run() {
        when (taskId) {
            23 -> {
            AsyCpt.f(payload as AsyCpt)
        }
            24 -> {
            com.mbridge.msdk.config.component.common.network.connect.socket.c_2.a(payload as com.mbridge.msdk.config.component.common.network.connect.socket.c_2)
        }
            25 -> {
            (payload as com.mbridge.msdk.config.component.common.network.retry.c_2).b()
        }
            26 -> {
            com.mbridge.msdk.config.component.info.provider.subprovider.b_2.a(payload as com.mbridge.msdk.config.component.info.provider.subprovider.b_2)
        }
            27 -> {
            MidiCpt.i(payload as MidiCpt)
        }
            28 -> {
            StyleCpt.g(payload as StyleCpt)
        }
            else -> {
            MoreOfferContainerView.b(payload as MoreOfferContainerView)
        }
        }
    }
}
