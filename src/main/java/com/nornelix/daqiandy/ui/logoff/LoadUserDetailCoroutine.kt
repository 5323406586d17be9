/*
 * Fetches account info through the view model's settings repository and posts any non-null data to
 * codeLiveData. On failure it logs the exception and posts the exception's message to toastStr.
 */
package com.nornelix.daqiandy.ui.logoff

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal class LoadUserDetailCoroutine(
    private val viewModel: LogoffCountdownViewModel,
) {
    suspend operator fun invoke() {
        when (val res = viewModel.mineSettingsRepository.fetchAccountInfo()) {
            is Success -> {
                val data = res.data
                data?.let {
                    viewModel.codeLiveData.postValue(it)
                }
            }

            is ErrorResult -> {
                f_2.u("loadProjectTree: ResState.===", res.exception)
                viewModel.toastStr.postValue(res.exception.msg)
            }
        }
    }
}
