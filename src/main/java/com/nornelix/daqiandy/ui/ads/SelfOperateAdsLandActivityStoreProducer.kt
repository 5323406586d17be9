/*
 * Returns SelfOperateAdsLandActivityn's ViewModelStore on each call, typed as Any.
 */
package com.nornelix.daqiandy.ui.ads

class SelfOperateAdsLandActivityStoreProducer(private val activity: SelfOperateAdsLandActivity) : () -> Any {
    override fun invoke(): Any {
        return activity.viewModelStore
    }
}
