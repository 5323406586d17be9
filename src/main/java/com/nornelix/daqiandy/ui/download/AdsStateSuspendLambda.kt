/*
 * Builds a suspend block that asks defaultLazy's value for ad user group 1077. It posts a
 * successful result to loadStateLiveData and logs the exception on failure.
 */
package com.nornelix.daqiandy.ui.download

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.AdsStateBean

fun loadAdsState(viewModel: DownloadViewModel2): suspend () -> Unit = {
    when (val result: ApiResult<AdsStateBean?> = viewModel.defaultLazy.value.fetchAdUserGroup(1077)) {
        is Success -> {
            // A null payload is dropped, so observers keep the last posted state.
            result.data?.let { viewModel.loadStateLiveData.postValue(it) }
        }
        is ErrorResult -> {
            f_2.u("getVipReportState: ResState.===", result.exception)
        }
    }
}
