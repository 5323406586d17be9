package com.nornelix.daqiandy.ui.homepage

import android.view.View
import kotlinx.coroutines.delay

/** After a short delay, focuses and selects the header view while ctGoNow is visible. */
suspend fun HomePageFragment.focusNowDelay() {
    delay(1000)
    // Visibility is checked only after 1000 ms. If ctGoNow is hidden by then, nothing is focused.
    if (headerBinding.ctGoNow.visibility == View.VISIBLE) {
        headerBinding.tvGoNow.requestFocus()
        headerBinding.tvGoNow.isSelected = true
    }
}
