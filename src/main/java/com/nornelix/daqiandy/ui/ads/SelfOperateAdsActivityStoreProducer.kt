/*
 * Returns SelfOperateAdsActivity's ViewModelStore on each call, typed as Any.
 */
package com.nornelix.daqiandy.ui.ads

class SelfOperateAdsActivityStoreProducer(private val activity: SelfOperateAdsActivity) : () -> Any {
    override fun invoke(): Any {
        return activity.viewModelStore
    }
}
