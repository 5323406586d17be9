/*
 * Holds a shared no-op suspend handler that ignores any ApiException.
 */
package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

@JvmField
val EmptySuspendLambda: suspend (ApiException) -> Unit = { }
