/*
 * Fetches the share settings for the "short_share" group from the view model's repository and
 * passes each returned row to AppHelpers.dispatchShareConfig. A failure is logged and its message
 * is posted to toastStr. Any other result is ignored.
 */
package com.nornelix.daqiandy.ui.web

import androidx.media3.exoplayer.f_2
import app.util3.AppHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class ShareConfigLoader(private val viewModel: WebStateViewModel) {
    suspend fun load() {
        val params = HashMap<String, String>().apply {
            put("group", "short_share")
            put("page", "1")
            put("size", "30")
        }
        when (val res = viewModel.repository.value.submitMap(params)) {
            is Success -> {
                // When data or rows is null, nothing is dispatched.
                res.data?.rows?.forEach { m ->
                    AppHelpers.dispatchShareConfig(m)
                }
            }

            is ErrorResult -> {
                f_2.u("ResState.===", res.exception)
                viewModel.toastStr.postValue(res.exception.msg)
            }

            else -> {}
        }
    }
}
