/*
 * After one second, gives the header's tvContent view focus and selected state.
 */
package com.nornelix.daqiandy.ui.homepage

import kotlinx.coroutines.delay

suspend fun HomePageFragment.focusDelay() {
    delay(1000)
    headerBinding.apply {
        tvContent.requestFocus()
        tvContent.isSelected = true
    }
}
