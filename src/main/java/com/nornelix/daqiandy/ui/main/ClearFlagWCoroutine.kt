/*
 * Sets the view model's vipConfigLoading flag back to false each time it runs.
 */
package com.nornelix.daqiandy.ui.main

class ClearFlagWCoroutine(private val activity: MainViewModel) {
    suspend fun run(){
        activity.vipConfigLoading.set(false)
    }
}
