/*
 * Clears the view model's isRequesting flag by setting it to false.
 */
package com.nornelix.daqiandy.ui.sportlive

internal fun SportLiveTVViewModel.resetLoading() {
    isRequesting.set(false)
}
