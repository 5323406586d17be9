/*
 * Suspending function that does nothing and returns immediately.
 */
package com.nornelix.daqiandy.ui.livetvdetail

public suspend fun noopSuspendFunction1() {}
