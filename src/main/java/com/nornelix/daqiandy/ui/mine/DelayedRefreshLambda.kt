/*
 * Waits 500 ms, then shows the fragment's next common popup, then its next top popup.
 */
package com.nornelix.daqiandy.ui.mine

import kotlinx.coroutines.delay

internal suspend fun delayedRefreshLambda(fragment: MineFragment) {
    kotlinx.coroutines.delay(500)
    fragment.showNextCommonPopup()
    fragment.showNextTopPopup()
}
