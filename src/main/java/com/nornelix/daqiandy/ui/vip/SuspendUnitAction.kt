package com.nornelix.daqiandy.ui.vip

/** 不做任何处理的挂起回调 */
val emptySuspendAction: suspend () -> Unit = {}
