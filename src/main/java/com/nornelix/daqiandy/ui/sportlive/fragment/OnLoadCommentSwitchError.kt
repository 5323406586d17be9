/*
 * Empty suspend extension on SportCommentViewModel2; its ApiException argument goes unused.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import apierror.ApiException

suspend fun SportCommentViewModel2.OnLoadCommentSwitchError(it: ApiException) {
}
