package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.utils.CommonUtils
import kotlinx.coroutines.delay

// Posts the used storage, the available storage and the used percentage every 5 seconds, forever.
suspend fun ProgressPollingLambda(viewModel: DownloadViewModel2) {
    // The loop ends only when the coroutine is cancelled, which delay checks.
    while (true) {
        val totalStorage = CommonUtils.getTotalExternalStorage()
        val availableStorage = CommonUtils.getAvailableExternalStorage()
        val usedStorage = totalStorage - availableStorage
        // The value is multiplied by 100 before dividing, so 30 used of 120 total gives 25; toInt
        // truncates 25.9 to 25.
        val percentage = (usedStorage * 100).toFloat() / totalStorage
        viewModel.messageLiveData.postValue(Triple(usedStorage, availableStorage, percentage.toInt()))
        delay(5000) // 5 seconds
    }
}
