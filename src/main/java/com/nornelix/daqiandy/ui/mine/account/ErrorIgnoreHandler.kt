/*
 * Takes an ApiException and discards it, so passing it as the error callback in onResume drops a
 * failed user refresh without notice.
 */
package com.nornelix.daqiandy.ui.mine.account

import apierror.ApiException

internal fun ErrorIgnoreHandler(it: ApiException) {
}
