/*
 * Loads home data through the given AppDataManager.
 */
package com.nornelix.daqiandy.app

class PostLaunchCoroutine(private val appDataManager: AppDataManager) {

    suspend fun invoke() {
        appDataManager.loadHomeData()
    }
}
