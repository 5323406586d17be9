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
