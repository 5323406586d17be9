package com.nornelix.daqiandy.utils

import org.greenrobot.eventbus.EventBus

/** Posts app events on the default event bus, to whatever subscribers are registered. */
object EventBusUtils {
    @JvmStatic
    fun post(event: Any) = EventBus.getDefault().post(event)
}
