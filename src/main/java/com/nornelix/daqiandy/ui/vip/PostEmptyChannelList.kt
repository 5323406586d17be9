/*
 * Ignores the error and posts an empty payment channel list.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException

internal suspend fun PremiumPurchaseTaskHolder.postEmptyChannelList(error: ApiException) {
    paymentChannelsLiveData.postValue(arrayListOf())
}
