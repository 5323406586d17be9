package com.nornelix.daqiandy.devicefeature

import android.app.Activity
import logging.LogHelper

/** Starts the Guid initialisation right away if it has not been started yet. */
internal class ImmediateGuidInitCoroutine(
    private val activity: Activity,
    private val viewModel: PhoneDataFeatureManager2,
) {
    suspend operator fun invoke() {
        // Runs only while phoneDataState reads 0; any other value makes the call a no-op.
        if (PhoneDataFeatureManager2.phoneDataState.get() == 0) {
            LogHelper.log("PhoneDataFeatureManager", "start to init Guid immediately")
            viewModel.startPhoneDataFeature(activity)
        }
    }
}
