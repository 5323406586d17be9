/*
 * Accepts an ApiException and drops it without posting or rethrowing.
 */
package com.nornelix.daqiandy.ui.sportvideo.frg

import apierror.ApiException

/** 忽略错误的空操作。 */
private class UnwrapErrorLambda {
    suspend operator fun invoke(e: ApiException) {
    }
}
