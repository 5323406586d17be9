/*
 * A do-nothing error callback that discards the ApiException and continuation and returns Unit
 * straight away.
 */
package com.nornelix.daqiandy.ui.home

import apierror.ApiException
import kotlin.coroutines.Continuation

class HomeSuspendAction3 : Function2<ApiException, Continuation<in Unit>, Any> {
    override fun invoke(apiException: ApiException, continuation: Continuation<in Unit>): Any {
        return Unit
    }
}
