/*
 * Empty suspend extension on SportCommentViewModel2; calling it has no effect.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

suspend fun SportCommentViewModel2.OnLoadCommentSwitchComplete() {
}
