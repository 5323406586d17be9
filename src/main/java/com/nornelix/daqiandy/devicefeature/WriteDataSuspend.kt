package com.nornelix.daqiandy.devicefeature

import app.compat.CompatUtils
import com.nornelix.daqiandy.app.AppContextHelper
import kotlinx.coroutines.sync.withLock

/**
 * Appends under the scope lock, so calls through here never interleave writes.
 */
private suspend fun PhoneDataFeatureManager2.writeDataSuspend(data: String) {
    scope.withLock {
        CompatUtils.appendToTempFile(AppContextHelper.getApp(), data)
    }
}
