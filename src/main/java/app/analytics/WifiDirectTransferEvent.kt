/*
 * Data holder for one Wi-Fi Direct transfer update; message defaults to "" and filmEntity to null.
 */
package app.analytics

import com.nornelix.daqiandy.room.entity.FilmEntity

data class WifiDirectTransferEvent(
    val episodeId: String,
    val progress: Int,
    val speed: String,
    val total: Long,
    val status: Int,
    val transferRole: Int,
    val message: String = "",
    val filmEntity: FilmEntity? = null
)
