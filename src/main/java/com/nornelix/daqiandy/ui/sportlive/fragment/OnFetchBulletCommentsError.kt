/*
 * Empty suspend extension taking an ApiException; the exception is ignored.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import apierror.ApiException

suspend fun SportCommentViewModel.OnFetchBulletCommentsError(it: ApiException) {
}
