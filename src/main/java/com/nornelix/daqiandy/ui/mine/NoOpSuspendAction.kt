package com.nornelix.daqiandy.ui.mine

/**
 * 不做任何处理的挂起回调
 */
internal val noOpSuspendAction: suspend () -> Unit = {}
