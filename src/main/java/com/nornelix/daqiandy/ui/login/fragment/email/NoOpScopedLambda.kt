/*
 * An empty suspend handler that accepts an ApiException and ignores it.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import apierror.ApiException

internal suspend fun noOpScopedLambda(it: ApiException) {
}
