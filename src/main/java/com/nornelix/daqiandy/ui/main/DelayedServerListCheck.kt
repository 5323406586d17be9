/*
 * Waits two seconds, then fetches and saves the server list if the application flag says none is
 * present yet.
 */
package com.nornelix.daqiandy.ui.main

import com.nornelix.daqiandy.app.DqApplication
import kotlinx.coroutines.delay

suspend fun MainViewModel.delayedServerListCheck() {
        delay(2000)
        if (!DqApplication.isServerList) {
            fetchAndSaveServerList()
        }
}
