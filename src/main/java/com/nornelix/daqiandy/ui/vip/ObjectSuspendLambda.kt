/*
 * A suspending function that takes an ApiException and ignores it entirely.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

suspend fun objectSuspendLambda(exception: ApiException) {
    }
