/*
 * Collects the phone-data feature manager's event flow into a branch 0 HomeFlowCollector, which
 * reads each value as a Boolean; an Exception ends collection without reaching the caller.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2

suspend fun DeviceFeatureCollector(fragment: HomePageFragment) {
    try {
        PhoneDataFeatureManager2.getInstance().eventFlow
            .collect(
                HomeFlowCollector(
                    homeFragment = fragment,
                    branch = 0
                )
            )
    } catch (e: Exception) {
    }
}
