package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.widget.ImageView
import apierror.ApiException
import com.nornelix.daqiandy.room.entity.FilmEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The download sheet's load: TrackLoadCoroutine picks the tracks and fills the sheet's lists. It sets the sheet's views, so
 * it runs on the main thread (the view model launches it on IO).
 */
class DownloadSheetBlock(private val sheet: ResolutionTrackSheet) : suspend () -> Unit {
    override suspend fun invoke() = withContext(Dispatchers.Main) { TrackLoadCoroutine(sheet)() }
}

/** A failed load is shown on the sheet by FilmDetailCollectCoroutine. */
class DownloadSheetError(private val sheet: ResolutionTrackSheet) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) = FilmDetailCollectCoroutine(sheet)(e)
}

/** The sheet's load has nothing to do once it ends. */
typealias DownloadSheetComplete = com.nornelix.daqiandy.member.EmptyCoroutine

/** A tapped episode row of the sheet starts its download through the sheet's startDownload. */
class DownloadClickBlock(
    private val sheet: ResolutionTrackSheet,
    private val avatar: ImageView?,
    private val position: Int,
    private val film: FilmEntity?
) : suspend () -> Unit {
    override suspend fun invoke() = sheet.startDownload(film, avatar, position)
}

/** The stored film's lookup goes on, on the main thread, to the sheet's startDownload. */
class StartDownloadCoroutine(
    private val film: FilmEntity?,
    private val sheet: ResolutionTrackSheet,
    private val avatar: ImageView?,
    private val position: Int,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.startDownload(film, avatar, position)
}

