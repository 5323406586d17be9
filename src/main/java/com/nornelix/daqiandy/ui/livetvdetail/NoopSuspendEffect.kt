/*
 * Accepts an ApiException and returns immediately, with no side effects.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import apierror.ApiException

public suspend fun noopSuspendEffect(exception: ApiException) {}
