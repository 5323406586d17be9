/*
 * Returns SelfOperateAdsActivity's default ViewModel provider factory on each call, typed as Any.
 */
package com.nornelix.daqiandy.ui.ads

class SelfOperateAdsActivityFactoryProducer(private val activity: SelfOperateAdsActivity) : () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
