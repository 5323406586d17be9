/*
 * Suspending error hook that ignores the ApiException and returns.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import apierror.ApiException

internal suspend fun handleLiveTvDetailIdleError(error: ApiException): Unit = Unit
