package com.nornelix.daqiandy.ui.setting

/**
 * 无操作的完成回调
 */
internal val emptySuspendLambda: suspend () -> Unit = { }
