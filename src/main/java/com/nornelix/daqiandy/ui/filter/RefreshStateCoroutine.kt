/*
 * Builds a suspend block that posts two reload events, clears the auto-refresh flag, then reports
 * a failed refresh through a STATE_REFRESH map.
 */
package com.nornelix.daqiandy.ui.filter

import java.util.HashMap

internal fun refreshStateCoroutine(viewModel: FilterViewModel): suspend () -> Unit = {
    viewModel.reloadEvent.postValue(java.lang.Boolean.TRUE)
    viewModel.isAutoRefresh = false

    viewModel.reloadEvent.postValue(java.lang.Boolean.TRUE)
    val hashMap2 = HashMap<String, Any?>()
    hashMap2["STATE_REFRESH"] = false
    viewModel.conditionListLiveData.postValue(hashMap2)
}
