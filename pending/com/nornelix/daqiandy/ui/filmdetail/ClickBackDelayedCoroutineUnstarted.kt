/*
 * Unstarted: nothing in the app constructs or calls ClickBackDelayedCoroutine, and it reads its receiver's player and clickPlayBack, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * clickPlayBack runs 500 ms after the back click; returns postDelayed's result.
 */
suspend fun VideoContentViewModel.clickBackFromFullscreen(): Boolean = withContext(Dispatchers.Main) {
    player.clickBack()
    player.postDelayed(
        { clickPlayBack() },
        500L,
    )
}
