/*
 * After one second, focuses and selects the go-now text if its container is visible.
 */
package com.nornelix.daqiandy.ui.homepage

import android.view.View
import kotlinx.coroutines.delay

suspend fun HomePageFragment.delayedFocusContinuation() {
    delay(1000)
    if (headerBinding.ctGoNow.visibility == View.VISIBLE){
        headerBinding.tvGoNow.requestFocus()
        headerBinding.tvGoNow.isSelected = true
    }

}
