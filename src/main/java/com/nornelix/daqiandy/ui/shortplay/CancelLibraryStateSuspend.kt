/*
 * Sends the library-state request built from the given body and reports the outcome through the
 * view model: success posts a centered cancel toast, and an error posts the server message and
 * calls postLibraryState(true, false).
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository
import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.hugewaves.vidiwave.R

class CancelLibraryStateSuspend(private val viewModel: ShortPlayViewModel, private val libraryStateListBody: LibraryStateBody, private val context: Context) : suspend () -> Unit {
    override suspend fun invoke() {
        // The cast throws ClassCastException unless lazyFirst holds a LibraryRepository. A result
        // that is neither Success nor ErrorResult posts nothing.
        val result = (this.viewModel.lazyFirst.value as LibraryRepository).checkLibraryState(libraryStateListBody)
        if (result is Success) {
            this.viewModel.toastCenterStr.postValue(this.context.getString(R.string.home_lib_cancel))
            return
        }
        if (result is ErrorResult) {
            this.viewModel.toastStr.postValue(result.exception.msg)
            this.viewModel.postLibraryState(true, false)
            return
        }
    }
}
