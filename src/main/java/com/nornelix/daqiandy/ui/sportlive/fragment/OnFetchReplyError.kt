/*
 * Empty suspend extension on SportCommentViewModel2; the given exception is ignored.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import apierror.ApiException

suspend fun SportCommentViewModel2.OnFetchReplyError(it: ApiException) {
}
