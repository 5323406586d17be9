/*
 * Takes an ApiException, ignores it and returns without any effect.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import apierror.ApiException

public suspend fun noopSuspendFunction2(exception: ApiException) {}
