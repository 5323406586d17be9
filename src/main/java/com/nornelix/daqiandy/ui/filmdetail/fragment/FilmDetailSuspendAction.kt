/*
 * A suspend handler that takes an ApiException and ignores it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

suspend fun filmDetailSuspendAction(cause: ApiException) {
    // 不做任何处理
}
