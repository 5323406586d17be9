/*
 * Empty suspend extension on SportCommentViewModel2; calling it does nothing.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

suspend fun SportCommentViewModel2.OnFetchReplyComplete() {
}
