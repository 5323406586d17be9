package com.nornelix.daqiandy.ui.wifidirect

import app.analytics.WifiDirectTransferEvent
import util.HashUtils
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a received film with its subtitles, reports the transfer complete or failed, then finishes
 * it whatever the outcome.
 */
class saveReceivedFilmCoroutine(
    private val service: WifiDirectTransferService,
    private val episodeId: String,
    private val film: FilmEntity,
    private val subtitles: List<SubtitleEntity>,
    private val sourceLocalPath: String,
    private val targetDirectory: String,
    private val originPackage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failure while storing is logged, reported as the receive's error and not rethrown, so
        // the release and stop below always run.
        val failure = runCatching {
            service.saveReceivedFilm(film, subtitles, sourceLocalPath, targetDirectory, originPackage)
        }.exceptionOrNull()
        failure?.let {
            HashUtils.logWithMessage("WifiDirectTransferService saveReceivedFilm failure:", it.message)
            service.notifyError(1, episodeId, it.message.orEmpty())
        }
        // The transfer is reported complete only when the film was stored
        if (failure == null) service.publishProgress(WifiDirectTransferEvent(episodeId, 100, "0KB/s", 0L, 0, 1, filmEntity = film))
        service.wifiDirectUtils.release()
        service.stopTransfer()
    }
}
