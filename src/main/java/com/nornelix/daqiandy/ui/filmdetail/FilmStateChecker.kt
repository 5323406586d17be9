/*
 * Looks up the user's stored download record for the current film. When that record's state is 2,
 * 3 or 4, it posts DownloadState(true, false) to bufferLiveData.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.ui.filmdetail.fragment.DownloadState
import com.nornelix.daqiandy.ui.download.DownloadRepository

suspend fun VideoContentViewModel.FilmStateChecker(user: User) {
    val getDownloadModel = DownloadRepository
    val queryFilm = getDownloadModel.queryFilm(
        AppContextHelper.getApp(),
        user.uid,
        movieId.toString()
    )
    // A missing record or any other state posts nothing.
    if (queryFilm != null && queryFilm.state == 2 ||
        queryFilm != null && queryFilm.state == 3 ||
        queryFilm != null && queryFilm.state == 4
    ) {
        bufferLiveData.postValue(DownloadState(true, false))
    }
}
