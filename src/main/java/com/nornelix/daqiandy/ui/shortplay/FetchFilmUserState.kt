/*
 * Fetches the user's like and library status for one movie through the repository in lazySecond
 * and posts each present status to its LiveData, marked false; on error it posts the exception
 * message to toastStr.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.FilmUserStateBody
import com.nornelix.daqiandy.ui.filmdetail.fragment.LibraryState
import com.nornelix.daqiandy.ui.filmdetail.fragment.LikeState
import com.nornelix.daqiandy.ui.personal.PersonalLikeRepository

internal suspend fun ShortPlayViewModel.fetchFilmUserState(movieId: Long) { when (val result =
    (lazySecond.value as PersonalLikeRepository).getFilmUserState(FilmUserStateBody(movieId, false))
) {
    is Success -> {
        // A null data payload posts nothing, and each null status is skipped on its own.
        result.data?.let { userState ->
            userState.likeStatus?.let { likeStatus ->
                toastStrLive.postValue(LikeState(likeStatus, false))
            }
            userState.libraryStatus?.let { libraryStatus ->
                libraryState.postValue(LibraryState(libraryStatus, false))
            }
        }
    }

    is ErrorResult -> {
        toastStr.postValue(result.exception.msg)
    }
}
}
