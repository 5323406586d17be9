package com.nornelix.daqiandy.ui.login.frg.authorize

/**
 * No-op suspend task.
 */
internal suspend fun noopSuspendTask() = Unit
