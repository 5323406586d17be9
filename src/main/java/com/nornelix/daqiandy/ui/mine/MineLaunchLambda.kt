package com.nornelix.daqiandy.ui.mine

/**
 * 空的挂起代码块
 */
val emptyLaunchBlock: suspend () -> Unit = {}
