package com.nornelix.daqiandy.ui.home

import apierror.ApiException

/** Loads the home top banner, as [loadBannerInfo] does. */
class HomeLaunchBlock(private val viewModel: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.BannerAdLoader()
    }
}

/** A failed banner load shows nothing. */
class HomeLaunchError : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {}
}

/** Nothing is left to do once the banner load ends. */
class HomeLaunchComplete : suspend () -> Unit {
    override suspend fun invoke() {}
}
