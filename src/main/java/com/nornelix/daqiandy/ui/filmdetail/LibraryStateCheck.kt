/*
 * Asks the data platform whether the current movie is in the library, keyed by movie id and a
 * package name. After a 500 ms pause it calls addToLibrary when the entry exists and addToLibrary2
 * otherwise, and an error result becomes a toast.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.fragment.app.FragmentActivity
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import kotlinx.coroutines.delay

/** 查询影片是否已在片库中, 延迟 500ms 后按结果处理 */
class LibraryStateCheck(
    private val viewModel: VideoContentViewModel,
    private val context: FragmentActivity
) {
    suspend fun run() {
        val deviceId = com.bytedance.sdk.openadsdk.core.SharedHelpers.getPackageName(DqApplication)!!
        val movieId = viewModel.movieId.toString()
        val body = LibraryStateBody(movieId = movieId, packageName = deviceId)
        val result = viewModel.dataPlatformModel.value.getLibraryState(body)
        when (result) {
            is Success -> {
                val library = result.data
                // A Success with null data ends here, with no pause and neither call.
                if (library == null) return
                delay(500L)
                // exists is nullable; null counts as not existing and takes the addToLibrary2
                // path.
                if (library.exists == true) {
                    viewModel.addToLibrary(context)
                } else {
                    viewModel.addToLibrary2(context)
                }
            }
            is ErrorResult -> viewModel.toastStr.postValue(result.exception.msg)
            else -> {}
        }
    }
}
