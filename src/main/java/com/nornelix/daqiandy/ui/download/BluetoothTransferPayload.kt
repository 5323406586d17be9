/*
 * Bundles an optional film, its subtitles (empty by default) and a required, reassignable
 * originPk.
 */
package com.nornelix.daqiandy.ui.download

import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity

data class BluetoothTransferPayload(
    val filmEntity: FilmEntity? = null,
    val subtitles: List<SubtitleEntity> = emptyList(),
    var originPk: String
)
