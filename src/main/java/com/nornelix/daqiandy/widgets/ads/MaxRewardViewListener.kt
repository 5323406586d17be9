package com.nornelix.daqiandy.widgets.ads

/**
 * Told what a reward ad view does: shown or failed to show, clicked, its top view's close and
 * right-hand dialog button, the reward confirmed, and skipped.
 */
interface MaxRewardViewListener {
    fun show()

    fun onShowFailed()

    fun click()

    fun btnTopViewClose()

    fun onDialogRightClick()

    fun onRewardConfirmed()

    fun onSkip()
}
