/*
 * Loads the user's like, library and purchase state for one movie and posts each to the view
 * model's LiveData. When the purchase state is 1, the locally stored VIP watch-time rows for that
 * movie get the current user's id and are written back through the same DAO. Errors are shown as a
 * toast message.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.store.UserSession
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.requestBody.FilmUserStateBody
import com.nornelix.daqiandy.ui.filmdetail.fragment.LibraryState
import com.nornelix.daqiandy.ui.filmdetail.fragment.LikeState

suspend fun VideoContentViewModel.filmUserStateSyncCoroutine(
    movieId: Long,
    videoContentActivity: VideoContentActivity
) {
    when (val result = lazyDomainRepo.value.getFilmUserState(FilmUserStateBody(movieId))) {
        is Success -> {
            val data = result.data
            // Like and library states are posted only when the server sent them, so a missing
            // field leaves the current LiveData value as it was.
            if (data?.likeStatus != null) {
                likeStateLiveData.postValue(LikeState(data.likeStatus, false))
            }
            if (data?.libraryStatus != null) {
                addLibraryStateLiveData.postValue(LibraryState(data.libraryStatus, false))
            }
            // A null payload or a missing buyStatus stops here, after any like or library updates
            // have already been posted.
            val state = data?.buyStatus ?: return
            val intValue = state.toInt()
            pendingResolution = intValue
            errorLiveData3.postValue(intValue)
            if (intValue != 1) {
                return
            }
            // Bought films: attach the current user to the locally stored VIP watch times
            val list = AppDatabase.getInstance(videoContentActivity).vipFilmTimeEntityDao()
                .getVipFilmTimeEntityList(movieId)
            if (list.isNullOrEmpty()) {
                return
            }
            // With no signed-in user this is null, and every row's userId is then set to null.
            val userId = UserSession.getCurrentUser()?.uid
            for (entity in list) {
                entity.userId = userId
            }
            AppDatabase.getInstance(videoContentActivity).vipFilmTimeEntityDao()
                .updateVipFilmTimeEntityList(list)
        }

        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
        }

        else -> Unit
    }
}
