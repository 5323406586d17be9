/*
 * Sends a library-add request through the repository. Success logs a show event with code 2 for
 * the current movie; an ErrorResult posts its message as a toast and resets the library state.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository
import app.analytics.EventTracker
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.LibraryAddBody

internal suspend fun ShortPlayViewModel.addLibraryAction(libraryAddBody: LibraryAddBody) {
    when (val result = (lazyFirst.value as LibraryRepository).addLibrary(libraryAddBody)) {
        is Success -> {
            EventTracker.logShortShowEvent(2, currentMovieId)
        }

        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
            postLibraryState(false, false)
        }
    }
}
