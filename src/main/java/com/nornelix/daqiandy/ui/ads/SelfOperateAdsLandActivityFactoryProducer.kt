/*
 * Returns SelfOperateAdsLandActivity's default ViewModel provider factory on each call, typed as
 * Any.
 */
package com.nornelix.daqiandy.ui.ads

class SelfOperateAdsLandActivityFactoryProducer(private val activity: SelfOperateAdsLandActivity) : () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
