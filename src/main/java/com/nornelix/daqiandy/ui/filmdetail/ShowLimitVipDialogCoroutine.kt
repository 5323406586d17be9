/*
 * Suspends until the activity is at least resumed, then shows its VIP guide dialog, if one is set,
 * under the tag "LimitShowVipDialog".
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.withResumed
import dialog.showSafely

class ShowLimitVipDialogCoroutine(
    private val activity: VideoContentActivity
) {
    suspend fun run() {
        activity.lifecycle.withResumed {
            activity.vipGuideDialog?.showSafely(activity.supportFragmentManager, "LimitShowVipDialog")
        }
    }
}
