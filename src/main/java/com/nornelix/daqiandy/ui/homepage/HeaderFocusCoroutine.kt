/*
 * Waits one second, then focuses and selects tvContent in the header binding.
 */
package com.nornelix.daqiandy.ui.homepage

import kotlinx.coroutines.delay

suspend fun HomePageFragment.headerFocus() {
    delay(1000)
    headerBinding.apply {
        tvContent.requestFocus()
        tvContent.isSelected = true
    }
}
