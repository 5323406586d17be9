/*
 * Reads the user's saved films from Room, keeps those that pass three filters, wraps each in a
 * BluetoothTransEntity and replaces the view model's itemsState with the list.
 */
package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.BluetoothTransEntity
import kotlinx.coroutines.flow.update

internal suspend fun LoadUserFilmsContinuation(downloadViewModel: DownloadViewModel,
                                                      userId:Long) {
    val viewModel = downloadViewModel
        val dao = AppDatabase.getInstance(AppContextHelper.getApp()).filmEntityDao()
        val filmsWithDownloads = dao.getAll(userId)
        // A film stays only if its state is 0, its resolution is non-null and below 3 (2 passes, 3
        // and null fail), and isFreeEntity accepts it; a null getAll result gives an empty list.
        val transEntities = filmsWithDownloads
            ?.filter { it.state == 0 }
            ?.filter {
                it.resolution?.let { resolution -> resolution < 3 } ?: false
            }
            ?.filter {
                viewModel.isFreeEntity(it)
            }
            ?.map { film ->
                BluetoothTransEntity(film)
            } ?: emptyList()
        downloadViewModel.itemsState.update { transEntities }
}
