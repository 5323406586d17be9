/*
 * Asks the library repository whether the current movie is saved, keyed by its id and the app
 * package name, then after a pause updates the state or adds it.
 */
package com.nornelix.daqiandy.ui.shortplay

import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository
import kotlinx.coroutines.delay

internal suspend fun ShortPlayViewModel.loadLibraryState(context: FragmentActivity) { when (val result = (lazyFirst.value as LibraryRepository).getLibraryState(LibraryStateBody(currentMovieId.toString(), SharedHelpers.getPackageName(DqApplication.Companion)!!)) ) {
    is Success -> {
        // Null data ends the call with nothing posted.
        val bean = result.data ?: return
        delay(500L)
        // A null exists counts as absent and leads to adding.
        if (bean.exists == true) {
            updateLibraryState(context)
        } else {
            addToLibrary(context)
        }
    }

    is ErrorResult -> {
        toastStr.postValue(result.exception.msg)
    }
}
}
