package com.nornelix.daqiandy.ui.vip

import app.event.AppEvent

/** 收到事件后不做任何处理的挂起回调 */
val emptyEventAction: suspend (AppEvent) -> Unit = {}
