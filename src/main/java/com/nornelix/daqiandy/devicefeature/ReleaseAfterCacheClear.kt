package com.nornelix.daqiandy.devicefeature

import com.nornelix.daqiandy.app.AppContextHelper
import app.compat.CompatUtils

class ReleaseAfterCacheClear(private val viewModel: PhoneDataFeatureManager2) {

    suspend operator fun invoke() {
        // The unlock sits in finally, so scope never stays locked when clearTempFile throws.
        viewModel.scope.lock()
        try {
            CompatUtils.clearTempFile(AppContextHelper.getApp())
        } finally {
            viewModel.scope.unlock(null)
        }
    }
}
