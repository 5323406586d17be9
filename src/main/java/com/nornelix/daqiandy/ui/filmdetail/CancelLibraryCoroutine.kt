/*
 * Asks the data platform model to apply a library state change and reports the outcome through the
 * view model's toast LiveData. Success shows the cancel message as a centered toast. An error
 * toasts the exception message and calls updateLibraryState(true, false). Any other result type is
 * ignored.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.hugewaves.vidiwave.R

suspend fun cancelLibrary(
        viewModel: VideoContentViewModel,
        context: Context,
        libraryStateListBody: LibraryStateBody,
    ) {
        // checkLibraryState suspends until the request finishes, so the posts below run on the
        // caller's coroutine; postValue lets that coroutine be off the main thread.
        when (val result = viewModel.dataPlatformModel.value.checkLibraryState(libraryStateListBody)) {
            is Success -> {
                viewModel.toastCenterStr.postValue(context.getString(R.string.home_lib_cancel))//取消收藏成功
            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg) //操作失败
                viewModel.updateLibraryState(true, false)
            }

            else -> {}
        }
    }
