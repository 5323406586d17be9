/*
 * Suspending extension on ApiException with an empty body, so calling it does nothing.
 */
package com.nornelix.daqiandy.ui.download

import apierror.ApiException

internal suspend fun ApiException.noOp() {}
