/*
 * Routes a two-argument callback by actionId. Id 0 tracks a live TV click for logged-in users, id
 * 1 only checks the argument types, id 3 logs a named event, and any other id returns null.
 */
package com.nornelix.daqiandy.ui.livetv

import app.analytics.EventTracker
import android.view.View
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.logupload.LogUploadFailure

class LiveTvFunctionDispatcher(private val actionId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (actionId) {
            0 -> {
                // These casts throw ClassCastException if the caller passes arguments of the wrong
                // types.
                p1 as View
                val isLogin = p2 as Boolean
                if (isLogin) {
                    EventTracker.trackLiveTvClick(6)
                }
                return Unit
            }
            1 -> {
                p1 as VipPaymentChannelBean
                p2 as Boolean
                return Unit
            }
            // p1 is the event name, and the entries of p2 are copied into the event through
            // putAll. The map cast is unchecked.
            3 -> return LogEventManager.getInstance().logEvent(p1 as String) { putAll(p2 as Map<String, Any?>) }
            else -> return null
        }
    }
}
