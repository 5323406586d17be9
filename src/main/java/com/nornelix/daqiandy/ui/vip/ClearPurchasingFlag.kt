/*
 * Resets the view model's page-info loading flag to false.
 */
package com.nornelix.daqiandy.ui.vip

internal fun VipViewModel3.clearPurchasingFlag() {
    isLoadingPageInfo.set(false)
}
