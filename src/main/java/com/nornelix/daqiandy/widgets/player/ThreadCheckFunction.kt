/*
 * Wraps several small checks and cancellations behind one Function0, selected by type. The
 * receiver is cast to whatever that type needs: a DetailPlayer for 0, a Retrofit call for 3 and an
 * OkHttp call for 4; other types do not use it.
 */
package com.nornelix.daqiandy.widgets.player

import android.os.Looper
import com.nornelix.daqiandy.config.ConfigKeys
import app.logging2.AppHelper
import okhttp3.Call

class ThreadCheckFunction(
    private val type: Int,
    private val receiver: Any,
) : Function0<Any?> {

    override operator fun invoke(): Any? {

        when (type) {
            0 -> {
                return (receiver as DetailPlayer).buildPlayerStatsSnapshot()
            }
            1 -> {
                return Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            }
            2 -> {
                // True when called from any thread other than the main one.
                return !Looper.getMainLooper().isCurrentThread
            }
            3 -> {
                (receiver as retrofit2.Call<*>).cancel()
                return Unit
            }
            4 -> {
                (receiver as Call).cancel()
                return Unit
            }
            else -> {
                // Any other type reads a stored boolean flag and gets false when it is unset.
                return AppHelper.getBooleanValue(ConfigKeys.store, ConfigKeys.flagKey, false)
            }
        }


    }
}
