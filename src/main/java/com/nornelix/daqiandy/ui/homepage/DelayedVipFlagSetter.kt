/*
 * Sets clickCancelled to true after waiting three seconds.
 */
package com.nornelix.daqiandy.ui.homepage

import kotlinx.coroutines.delay

suspend fun HomePageFragment.delayedVipFlagSetter() {
    delay(3000)
    viewModel.clickCancelled.set(true)
}
