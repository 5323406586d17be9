/*
 * Empty suspend extension on SportCommentViewModel; calling it does nothing.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

suspend fun SportCommentViewModel.OnFetchBulletCommentsComplete() {
}
