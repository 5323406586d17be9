/*
 * Empty suspend extension on SportCommentViewModel; the given exception is ignored.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import apierror.ApiException

suspend fun SportCommentViewModel.OnLoadBulletSwitchError(it: ApiException) {
}
