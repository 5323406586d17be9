package com.nornelix.daqiandy.ui.vip

/**
 * Has an empty suspend body, so calling it returns at once.
 */
internal suspend fun EmptyVipCoroutine() { }
