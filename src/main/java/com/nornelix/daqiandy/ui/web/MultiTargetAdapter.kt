/*
 * Routes callbacks to one target fixed at construction, and kind decides how confirm treats it.
 * confirm hands off to a permission callback or a permission handler, or for other kinds opens app
 * settings from a fragment's context, while onStop and onRelease restore a player's earlier
 * volume. Network state goes through a companion listener shared by all instances:
 * registerNetworkListener stores it and registers the callback, and notifyNetworkState does
 * nothing until that has happened.
 */
package com.nornelix.daqiandy.ui.web

import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.filmdetail.PermissionResultCallback
import com.nornelix.daqiandy.utils.VolumeChangeListener
import com.nornelix.daqiandy.widgets.OnConfirmListener
import com.nornelix.daqiandy.widgets.player.NormalPlayer
import netstate.NetworkStateCallback
import netstate.NetworkStateListener
import java.util.Stack
import com.nornelix.daqiandy.utils.SettingsNavigator
import com.nornelix.daqiandy.ui.filmdetail.PermissionRequestHandler

/**
 * Shared callback implementation; [kind] selects which behaviour applies to [target].
 */
class MultiTargetAdapter : OnConfirmListener, VolumeChangeListener, com.nornelix.daqiandy.widgets.OnConfirmCallback {

    val kind: Int
    val target: Any?

    constructor(i: Int) {
        this.kind = i
        // Kinds 15 and 27 get a new empty Stack, kind 28 gets the connectivity service, and every
        // other kind gets a Paint built with flags 2.
        this.target = when (i) {
            15, 27 -> Stack<Any?>()
            28 -> DqApplication.getApp().getSystemService("connectivity") as ConnectivityManager?
            else -> Paint(2)
        }
    }

    constructor(obj: Any?, i: Int) {
        this.kind = i
        this.target = obj
    }

    override fun onStop() {
        // Throws ClassCastException unless target is a NormalPlayer; a missing volume helper
        // passes null to initVolumeControl.
        val player = target as NormalPlayer
        val volumeChangeHelper = player.volumeChangeHelper
        player.initVolumeControl(volumeChangeHelper?.previousVolume)
    }

    override fun onRelease() {
        val player = target as NormalPlayer
        val volumeChangeHelper = player.volumeChangeHelper
        player.initVolumeControl(volumeChangeHelper?.previousVolume)
    }

    override fun confirm() {
        when (kind) {
            0 -> (target as PermissionResultCallback).onConfirmed()
            1 -> (target as PermissionRequestHandler).onConfirmed()
            else -> {
                val requireContext = (target as androidx.fragment.app.Fragment).requireContext()
                SettingsNavigator.openAppSettings(requireContext)
            }
        }
    }

    companion object {
        @JvmField
        var sListener: NetworkStateListener? = null

        @JvmStatic
        fun notifyNetworkState(adapter: MultiTargetAdapter, i: Int) {
            if (sListener == null) {
                return
            }
            // Codes -1 and 0 report connectivity lost or gained, 1 and 2 report a network type
            // change, and other codes are ignored.
            if (i == -1) {
                sListener!!.onConnectivityChanged(false)
            } else if (i == 0) {
                sListener!!.onConnectivityChanged(true)
            } else if (i == 1) {
                sListener!!.onNetworkTypeChanged(false, true)
            } else if (i == 2) {
                sListener!!.onNetworkTypeChanged(true, false)
            }
        }
    }

    fun registerNetworkListener(listener: NetworkStateListener, callback: NetworkStateCallback) {
        // Replaces the listener for every instance; with a null target the listener is kept but no
        // callback is registered.
        sListener = listener
        val connectivityManager = target as ConnectivityManager?
        connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
    }
}
