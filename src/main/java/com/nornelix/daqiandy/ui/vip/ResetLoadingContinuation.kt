/*
 * Marks the holder's load as finished by setting isLoading to false.
 */
package com.nornelix.daqiandy.ui.vip

internal fun resetLoading(holder: PremiumPurchaseTaskHolder) {
    holder.isLoading.set(false)
}
