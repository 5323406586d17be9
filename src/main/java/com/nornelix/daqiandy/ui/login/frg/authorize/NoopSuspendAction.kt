package com.nornelix.daqiandy.ui.login.frg.authorize

import apierror.ApiException

/**
 * No-op error handler.
 */
internal suspend fun noopSuspendAction(exception: ApiException) = Unit
