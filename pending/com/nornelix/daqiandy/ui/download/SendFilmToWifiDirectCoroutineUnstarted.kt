/*
 * Unstarted: nothing in the app constructs or calls SendFilmToWifiDirectCoroutine, and it reads ConditionItemAdapter, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.room.entity.FilmEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WifiDirectFragment.sendFilmToWifiDirect(filmEntity: FilmEntity) {
    val viewModel = this.viewModel
    // Application context, so the adapter does not hold the fragment's context.
    val context = requireContext().applicationContext
    // The adapter is constructed on the IO dispatcher, off the main thread.
    withContext(Dispatchers.IO) {
        ConditionItemAdapter(context , filmEntity , viewModel )
    }
}
