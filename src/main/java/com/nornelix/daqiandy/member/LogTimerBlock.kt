/*
 * Error callback for SafeLaunchBlock that logs the ApiException's msg under the
 * createTimerListener tag.
 */
package com.nornelix.daqiandy.member

import apierror.ApiException
import logging.LogUtil

internal class LogTimerBlock : suspend (ApiException) -> Unit {
    override suspend fun invoke(arg: ApiException) {
        LogUtil.log("createTimerListener====555===time===" + arg.msg)
    }
}
