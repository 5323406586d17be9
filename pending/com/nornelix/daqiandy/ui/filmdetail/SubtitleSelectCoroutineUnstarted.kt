/*
 * Unstarted: nothing in the app constructs or calls SubtitleSelectCoroutine, and it reads its receiver's getEpisode and getPlayer, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.TracksTree
import kotlinx.coroutines.delay
import app.logging2.AppHelper

// After a short delay, shows the subtitle view when a selected track or subtitle requires it.
suspend fun VideoContentViewModel.subtitleSelectCoroutine() {
    // Waits 2000 ms before reading the episode; a null episode does nothing.
    delay(2000)
    getEpisode()?.let { episode ->
        val tree = TracksTree(episode)
        // -1 means no selected track with its own video was found.
        var selectedId: Long = -1

        if (!tree.tracks.isNullOrEmpty()) {
            for (track in tree.tracks.orEmpty()) {
                AppHelper.logInfoTagged(
                    "SubtitleView===2222===" +
                            "isDefault==" + track.isDefault +
                            "===isSelected==" + track.isSelected +
                            "==existIndividualVideo===" + track.existIndividualVideo +
                            "===subtitles==" + track.subtitles
                )
                // An explicit true is required, since existIndividualVideo can be null. A later
                // matching track overwrites selectedId.
                if (track.isSelected && track.existIndividualVideo == true) {
                    selectedId = track.id
                    if (!track.subtitles.isNullOrEmpty()) {
                        for (sub in track.subtitles.orEmpty()) {
                            if (sub.isSelected == true) {
                                AppHelper.logInfoTagged("SubtitleView===11111")
                                getPlayer().setSubtitleViewVisible(true)
                            }
                        }
                    }
                }
            }
        }

        AppHelper.logInfoTagged(
            "SubtitleView===4444===existIndividualVideoId==" + selectedId +
                    "===subtitleSelectedId==" + currentEpisodeId
        )

        // Episode-level subtitles are checked only when no selected track had its own video.
        if (selectedId == -1L) {
            if (!tree.subtitles.isNullOrEmpty()) {
                for (sub in tree.subtitles.orEmpty()) {
                    AppHelper.logInfoTagged("SubtitleView===555")
                    // A selected subtitle also needs currentEpisodeId to be non-null.
                    if (sub.isSelected && currentEpisodeId != null) {
                        AppHelper.logInfoTagged("SubtitleView===3333===$sub")
                        getPlayer().setSubtitleViewVisible(true)
                    }
                }
            }
        }
    }
}
