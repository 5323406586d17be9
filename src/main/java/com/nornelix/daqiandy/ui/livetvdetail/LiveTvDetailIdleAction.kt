/*
 * Suspending hook that does nothing and returns at once.
 */
package com.nornelix.daqiandy.ui.livetvdetail

internal suspend fun runLiveTvDetailIdleAction(): Unit = Unit
