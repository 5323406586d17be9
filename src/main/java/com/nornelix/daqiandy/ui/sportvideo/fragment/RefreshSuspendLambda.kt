/*
 * Calls refreshSilenceState with true from a suspending context.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

internal suspend fun SportVideoCommentViewModel.refreshSilence(): Unit {
    refreshSilenceState(true)
}
