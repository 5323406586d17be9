package com.nornelix.daqiandy.ui.login.fragment.email

/**
 * 空操作
 */
private suspend fun EmptySuspend() {
}
