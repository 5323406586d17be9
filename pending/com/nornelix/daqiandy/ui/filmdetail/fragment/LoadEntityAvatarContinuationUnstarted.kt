/*
 * Unstarted: nothing in the app constructs or calls LoadEntityAvatarContinuation, and it reads the download DAO's queryFilm and a StartDownloadCoroutine class, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.widget.ImageView
import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Looks up the current user's stored film, then continues on the main thread with the avatar view
suspend fun loadEntityAvatar(
    sheet: ResolutionTrackSheet,
    avatar: ImageView,
    position: Int
) {
    // With no signed-in user nothing is queried and the avatar view is left untouched.
    val user = UserSession.getCurrentUser() ?: return
    val entity = sheet.downloadRepositoryLazy.value.queryFilm(
        AppContextHelper.getApp(),
        user.uid,
        sheet.filmId.toString()
    )
    // The continuation runs on the main thread because it works with the ImageView.
    withContext(Dispatchers.Main, StartDownloadCoroutine(entity, sheet, avatar, position, null))
}
