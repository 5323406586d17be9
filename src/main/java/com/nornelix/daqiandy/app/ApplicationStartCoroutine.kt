package com.nornelix.daqiandy.app

/**
 * 不执行任何操作的挂起代码块
 */
internal val applicationStartCoroutine: suspend () -> Unit = {}
