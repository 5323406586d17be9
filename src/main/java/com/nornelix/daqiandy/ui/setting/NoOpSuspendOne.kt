package com.nornelix.daqiandy.ui.setting

/**
 * 空的挂起回调。
 */
private suspend fun NoOpSuspendOne() {
}
