package com.nornelix.daqiandy.dataplatform

import apierror.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The data platform's launcher: its records are saved and uploaded in one process-wide scope off
 * the main thread, whichever screen asked, each through GlobalLaunchBlock.
 */
object SettingLaunchBlock {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val configRepository: SettingLaunchBlock get() = this

    fun getDataPlatform(): SettingLaunchBlock = this

    fun launch(
        block: suspend () -> Unit,
        error: suspend (ApiException) -> Unit,
        complete: suspend () -> Unit,
    ): Job = scope.launch { GlobalLaunchBlock(block, error, complete)(this) }
}
