/*
 * A suspend handler that accepts a RequestError and does nothing with it.
 */
package com.nornelix.daqiandy.ui.download

import apierror.ApiException as RequestError

internal val downloadIdleSuspendLambda: suspend (RequestError) -> Unit = {}
