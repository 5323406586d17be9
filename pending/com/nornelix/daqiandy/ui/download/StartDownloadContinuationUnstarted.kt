/*
 * Unstarted: nothing in the app constructs or calls StartDownloadContinuation, and it reads SendFilmToWifiDirectCoroutine (Unstarted itself), updateFilmState and startTransfer, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StartDownloadContinuation(
    wifiDirectFragment: WifiDirectFragment,
    filmEntity: FilmEntity?,
    subtitles: List<SubtitleEntity>,
    originPk: String?,
) {
    // Returns before any work if the fragment is no longer attached, so a detached fragment is
    // never touched.
    if (!wifiDirectFragment.isAdded) return
    withContext(Dispatchers.IO) {
        com.nornelix.daqiandy.ui.download.SendFilmToWifiDirectCoroutine(filmEntity)
    }
    // State 6 is set only after the IO-side send finishes, and before the transfer starts.
    wifiDirectFragment.viewModel.updateFilmState(
        6,
        filmEntity
    )
    wifiDirectFragment.startTransfer(filmEntity, subtitles, originPk)
}
