/*
 * Handles a bit-rate choice from either the live TV list screen or the channel detail screen,
 * chosen by type. Each branch casts the untyped fragment and items arguments to that screen's
 * shape, logs the chosen resolution, stores the index on the screen, and hands the matching
 * SelectionBitRateBean to the player. It then rebuilds the player's data source when a channel is
 * loaded.
 */
package com.nornelix.daqiandy.ui.livetv

import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SelectionBitRateBean
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import app.analytics.EventTracker
import kotlin.jvm.internal.Ref

/**
 * Applies the selected bit rate; [type] 0 targets a [LiveTvFragment], any other value a [LiveTvVideoDetailActivity].
 */
class BitRateSelectListener(
    private val qualities: ArrayList<MovieResult.VideoBean>,
    private val fragment: Any,
    private val items: Any,
    private val player: JZMediaExo,
    private val followRotation: Boolean,
    private val type: Int,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (type) {
            0 -> {
                fragment as LiveTvFragment
                // In this branch the options arrive wrapped in a Ref.ObjectRef and are read
                // through element; the other branch receives the list directly.
                items as Ref.ObjectRef<List<SelectionBitRateBean>>
                // One index selects both the logged description in qualities and the applied bean
                // in items, so the two lists must line up; for example, value 2 logs qualities[2]
                // and applies items[2], and an index past either list throws.
                val index = value
                val trackingValue =
                    qualities[index].resolutionDescription
                EventTracker.trackLiveTvPlayerEvent(
                    8,
                    qualityId = trackingValue ?: ""
                )
                fragment.urlIndex = index
                val bitRateBean = items.element[index]
                player.setBitRate(bitRateBean)
                // With no current channel only the bit rate changes, and the data source and
                // clarity label stay as they were.
                fragment.currentChannel?.let {
                    fragment.requirePlayer().jzDataSource = fragment.buildDataSource(it)
                    fragment.requirePlayer().resetClarityText()
                }
                if (followRotation) fragment.requirePlayer().markPlayerWifiTipDialogShowed()
            }

            else -> {
                fragment as LiveTvVideoDetailActivity
                items as List<SelectionBitRateBean>
                val index = value
                val trackingValue =
                    qualities[index].resolutionDescription
                EventTracker.trackLiveTvPlayerEvent(
                    8,
                    qualityId = trackingValue ?: ""
                )
                fragment.videoIndex = index
                val bitRateBean = items[index]
                player.setBitRate(bitRateBean)
                fragment.channelDetail?.let {
                    fragment.player.jzDataSource = fragment.buildDataSource(it)
                    fragment.player.resetClarityText()
                }
                if (followRotation) fragment.player.markPlayerWifiTipDialogShowed()
            }
        }
    }
}
