package com.nornelix.daqiandy.devicefeature

class ResetLoadingFlag(
    private val viewModel: PhoneDataFeatureManager2
) {
    suspend operator fun invoke() {
        // Sets fcmTokenSending back to false so a later token send can start.
        viewModel.fcmTokenSending.set(false)
    }
}
