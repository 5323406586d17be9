/*
 * Suspend block that passes the captured body to the repository's addLibrary; on an ErrorResult it
 * shows the error message as a toast.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.LibraryAddBody

class AddLibraryCoroutine(
    private val vm: VideoContentViewModel,
    private val `$libraryAddBody`: LibraryAddBody,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repository = vm.dataPlatformModel.value
        val result = repository.addLibrary(`$libraryAddBody`)

        if (result !is Success && result is ErrorResult) {
            vm.toastStr.postValue(result.exception.msg)
            // Then resets the library state with both flags false.
            vm.updateLibraryState(false, false)
        }
    }
}
