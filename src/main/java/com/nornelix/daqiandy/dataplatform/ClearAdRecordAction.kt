/*
 * Passes null to saveDataListToMMKV on the owner's lazily created report service.
 */
package com.nornelix.daqiandy.dataplatform

internal class ClearAdRecordAction(
    private val owner: DataPlatformManager
) {
    suspend operator fun invoke() {
        owner.reportServiceLazy.value.saveDataListToMMKV(null)
    }
}
