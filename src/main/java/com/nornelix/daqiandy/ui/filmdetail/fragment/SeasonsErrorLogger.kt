/*
 * Suspending ApiException handler that logs the exception's localized message under the
 * BottomAllSelectSeasonsV tag.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException
import app.support2.AppUtils

private val seasonsErrorLogger: suspend (ApiException) -> Unit = {
    app.logging2.AppHelper.logDebugXLogPair("BottomAllSelectSeasonsV", it.localizedMessage.toString())
}
