package com.nornelix.daqiandy.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the server's config groups into ConfigKeys at start (the same request that the domain
 * check makes once a server answers), then tells the caller on the main thread. A failed request
 * leaves the saved config as it was.
 */
class AppConfigManager private constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun requestConfig(onDone: () -> Unit) {
        scope.launch {
            runCatching { ConfigItemsApplier(AppDataManager.instance) }
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { AppConfigManager() }

        fun getInstance(): AppConfigManager = instance
    }
}
