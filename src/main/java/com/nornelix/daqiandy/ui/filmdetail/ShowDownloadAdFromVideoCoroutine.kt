/*
 * Restarts a film download from the video and views remembered on the view model, and returns
 * silently if any of them is null.
 */
package com.nornelix.daqiandy.ui.filmdetail

suspend fun ShowDownloadAdFromVideoCoroutine(
    homeVm: VideoContentViewModel,
    videoContentActivity: VideoContentActivity,
) {
    val selectedVideo = homeVm.currentVideo ?: return
    val coverImage = homeVm.coverImage ?: return
    val playButton = homeVm.thumbnailView ?: return
    val thumbnailView = homeVm.playerContainer ?: return
    // The track may be null and is passed through unchanged.
    val selectedResolution = homeVm.currentTrack

    homeVm.downloadFilm(
        videoContentActivity,
        selectedVideo,
        thumbnailView,
        coverImage,
        playButton,
        selectedResolution,
    )
}
