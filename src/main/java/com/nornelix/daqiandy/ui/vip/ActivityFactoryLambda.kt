/*
 * Returns the given activity's default ViewModel factory each time it is invoked.
 */
package com.nornelix.daqiandy.ui.vip

import androidx.lifecycle.ViewModelProvider

final class ActivityFactoryLambda(
    private val activity: PremiumVipFilmActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
