package com.nornelix.daqiandy.devicefeature

import android.app.Activity
import logging.LogHelper

/** Starts the Guid initialisation after a delay if it has not been started yet. */
internal class DelayedGuidInitCoroutine(
    private val activity: Activity,
    private val viewModel: PhoneDataFeatureManager2,
) {
    suspend operator fun invoke() {
        LogHelper.log("PhoneDataFeatureManager", "delay1 start to init Guid")
        // The first log line is written on every call; the second log and the start happen only
        // while phoneDataState reads 0.
        if (PhoneDataFeatureManager2.phoneDataState.get() == 0) {
            LogHelper.log("PhoneDataFeatureManager", "delay start to init Guid")
            viewModel.startPhoneDataFeature(activity)
        }
    }
}
