/*
 * Handles an ApiException by posting null to couponLive, clearing the coupon.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

private suspend fun VipViewModel3.clearValueContinuation(it: ApiException) {
            couponLive.postValue(null)
}
