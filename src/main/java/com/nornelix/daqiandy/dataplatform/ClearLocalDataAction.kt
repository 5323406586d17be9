/*
 * Hands null to saveDataListToMMKV on the owner's lazily created extra store.
 */
package com.nornelix.daqiandy.dataplatform

/**
 * 清空数据
 */
internal class ClearLocalDataAction(
    private val owner: DataPlatformManager
) {
    suspend operator fun invoke() {
        owner.extraLazy.value.saveDataListToMMKV(null)
    }
}
