/*
 * Builds a suspend lambda that queries the Room database for finished entries of one user and
 * movie and posts the result to errorLiveData.
 */
package com.nornelix.daqiandy.ui.localplay

import android.content.Context
import com.nornelix.daqiandy.room.AppDatabase

class LoadFinishedFilmsCoroutine(
    private val viewModel: LocalPlayViewModel, private val context: Context,
    private val uid: Long, private val movieId: String
) {
    operator fun invoke(): suspend () -> Unit = {
        viewModel.downloadManager
        viewModel.errorLiveData.postValue(AppDatabase.getInstance(context).filmEntityDao().queryFinished(uid, movieId))
    }
}
