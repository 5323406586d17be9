package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import app.analytics.EventTracker
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmUnlockDialogFragment

/**
 * UnlockPromptCallback's modes other than 0 (the unlock dialog with UnlockPlayOptionListener): the
 * app constructs UnlockPromptCallback only with mode 0 (ReduceTimeStateHandler), and
 * UnlockPlayOptionListener stands nowhere in the tree.
 */
class UnlockPromptCallbackUnstarted(private val activity: VideoContentActivity, private val unlockUserCount: Int?, private val mode: Int, private val dialog: FilmUnlockDialogFragment) {
    fun show() {
            if (mode == 0) {
            } else {
                dialog.show(this.activity.supportFragmentManager, UnlockPlayOptionListener(this.activity, this.unlockUserCount))
            }
    }
}
