/*
 * Tells RecyclerView's DiffUtil whether two list entries are the same row, whether that row's
 * shown data changed, and what partial-update payload to send. One instance serves one list, and
 * the integer itemType fixed at construction picks the bean class that every method casts both
 * items to: 0 for Bluetooth transfer entries, 1 and 2 for cricket matches, 3 for player score
 * lines, 4 for download items, and any other value for short-video recommendations. DiffUtil calls
 * areItemsTheSame first. It then calls areContentsTheSame for matched pairs, and getChangePayload
 * for matched pairs whose contents differ.
 */
package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.nornelix.daqiandy.bean.BowlerOrBatsmenPlayer
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.room.entity.BluetoothTransEntity
import strings.StringUtils

class MultiTypeDiffCallback(@JvmField val itemType: Int) : DiffUtil.ItemCallback<Any>() {

    // Always compares download items; the flag itself is not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(flag: Boolean) : this(4)

    /**
     * Row identity drives DiffUtil's detection of moves, inserts and removals. When this returns
     * false for a pair, the old row is removed and a new one inserted rather than updated in
     * place.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (itemType) {
            0 -> {
                // Identity for transfer entries comes from the nested filmEntity, not from the
                // transfer record itself, so two transfer records for the same film data count as
                // one row.
                val oldBluetoothTransEntity = oldItem as BluetoothTransEntity
                val newBluetoothTransEntity = newItem as BluetoothTransEntity
                val id1 = oldBluetoothTransEntity.filmEntity.episodeId
                val id2 = newBluetoothTransEntity.filmEntity.episodeId
                // The episode id decides only when both sides have one. If either is blank per
                // StringUtils.isBlank, the pair falls back to movieId plus localPath. For example,
                // an old entry with a blank episode id and a new one with an id still match when
                // their movieId and localPath are equal.
                if (StringUtils.isBlank(id1) || StringUtils.isBlank(id2)) {
                    oldBluetoothTransEntity.filmEntity.movieId == newBluetoothTransEntity.filmEntity.movieId
                            && oldBluetoothTransEntity.filmEntity.localPath == newBluetoothTransEntity.filmEntity.localPath
                } else {
                    // With both ids present only the episode id counts, so a differing movieId or
                    // localPath does not split the row.
                    id1 == id2
                }
            }

            // Types 1 and 2 apply the same check to CricketHotMatchBean and match on the bean's id
            // alone.
            1 -> {
                val oldItemData = oldItem as CricketHotMatchBean
                val newItemData = newItem as CricketHotMatchBean
                oldItemData.id == newItemData.id
            }

            2 -> {
                val oldItemData = oldItem as CricketHotMatchBean
                val newItemData = newItem as CricketHotMatchBean
                oldItemData.id == newItemData.id
            }

            // Player rows match on id alone, so a changed name or stat keeps the same row and is
            // left to areContentsTheSame.
            3 -> {
                val oldItemData = oldItem as BowlerOrBatsmenPlayer
                val newItemData = newItem as BowlerOrBatsmenPlayer
                oldItemData.id == newItemData.id
            }

            4 -> {
                val oldItemData = oldItem as MultipleDownloadItem
                val newItemData = newItem as MultipleDownloadItem
                // The !! on filmEntity throws NullPointerException when either download item has
                // no film entity, so every item in a type-4 list must carry one. Rows match on its
                // uid.
                oldItemData.filmEntity!!.uid == newItemData.filmEntity!!.uid
            }

            else -> {
                // Any itemType outside 0 to 4 falls through to this branch and is treated as a
                // short-video recommendation matched by id.
                val oldItemData = oldItem as ShortVideoCommendListBean
                val newItemData = newItem as ShortVideoCommendListBean
                oldItemData.id == newItemData.id
            }
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. A false result makes the
     * row rebind, using whatever getChangePayload returns for the same pair.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (itemType) {
            0 -> {
                val oldItemData = oldItem as BluetoothTransEntity
                val newItemData = newItem as BluetoothTransEntity
                // Besides the progress fields, this also compares selectState, enablePlay,
                // transferRole and the whole filmEntity with ==, so a change in any of them
                // rebinds the row. Only four of these fields affect the payload below.
                oldItemData.status == newItemData.status
                        && oldItemData.speed == newItemData.speed
                        && oldItemData.progress == newItemData.progress
                        && oldItemData.fileZipSize == newItemData.fileZipSize
                        && oldItemData.selectState == newItemData.selectState
                        && oldItemData.enablePlay == newItemData.enablePlay
                        && (oldItemData.transferRole == newItemData.transferRole)
                        && oldItemData.filmEntity == newItemData.filmEntity
            }

            1 -> {
                val oldItemData = oldItem as CricketHotMatchBean
                val newItemData = newItem as CricketHotMatchBean
                // The away and home teams are read through ?. so when both sides lack a team the
                // comparisons see null == null and pass. When one side has a team and the other
                // does not, they differ. Every listed field must be equal for the row to skip
                // rebinding.
                oldItemData.id == newItemData.id &&
                        oldItemData.away?.isLive == newItemData.away?.isLive &&
                        oldItemData.away?.logo == newItemData.away?.logo &&
                        oldItemData.away?.score == newItemData.away?.score &&
                        (oldItemData.away?.scoreInfo == newItemData.away?.scoreInfo) &&
                        (oldItemData.away?.name == newItemData.away?.name) &&
                        (oldItemData.away?.id == newItemData.away?.id) &&
                        oldItemData.home?.isLive == newItemData.home?.isLive &&
                        oldItemData.home?.logo == newItemData.home?.logo &&
                        oldItemData.home?.score == newItemData.home?.score &&
                        (oldItemData.home?.scoreInfo == newItemData.home?.scoreInfo) &&
                        (oldItemData.home?.name == newItemData.home?.name) &&
                        (oldItemData.home?.id == newItemData.home?.id) &&
                        oldItemData.startDate == newItemData.startDate &&
                        oldItemData.endDate == newItemData.endDate &&
                        oldItemData.startTime == newItemData.startTime &&
                        oldItemData.stage == newItemData.stage &&
                        oldItemData.status == newItemData.status &&
                        oldItemData.statusText == newItemData.statusText &&
                        oldItemData.explain == newItemData.explain &&
                        oldItemData.hasStream == newItemData.hasStream &&
                        oldItemData.seriesName == newItemData.seriesName
            }

            // This field list matches type 1 but is kept as a separate branch, so a field added to
            // one of these two branches is not compared by the other.
            2 -> {
                val oldItemData = oldItem as CricketHotMatchBean
                val newItemData = newItem as CricketHotMatchBean
                oldItemData.id == newItemData.id &&
                        oldItemData.away?.isLive == newItemData.away?.isLive &&
                        oldItemData.away?.logo == newItemData.away?.logo &&
                        oldItemData.away?.score == newItemData.away?.score &&
                        (oldItemData.away?.scoreInfo == newItemData.away?.scoreInfo) &&
                        (oldItemData.away?.name == newItemData.away?.name) &&
                        (oldItemData.away?.id == newItemData.away?.id) &&
                        oldItemData.home?.isLive == newItemData.home?.isLive &&
                        oldItemData.home?.logo == newItemData.home?.logo &&
                        oldItemData.home?.score == newItemData.home?.score &&
                        (oldItemData.home?.scoreInfo == newItemData.home?.scoreInfo) &&
                        (oldItemData.home?.name == newItemData.home?.name) &&
                        (oldItemData.home?.id == newItemData.home?.id) &&
                        oldItemData.startDate == newItemData.startDate &&
                        oldItemData.endDate == newItemData.endDate &&
                        oldItemData.startTime == newItemData.startTime &&
                        oldItemData.stage == newItemData.stage &&
                        oldItemData.status == newItemData.status &&
                        oldItemData.statusText == newItemData.statusText &&
                        oldItemData.explain == newItemData.explain &&
                        oldItemData.hasStream == newItemData.hasStream &&
                        oldItemData.seriesName == newItemData.seriesName
            }

            3 -> {
                val oldItemData = oldItem as BowlerOrBatsmenPlayer
                val newItemData = newItem as BowlerOrBatsmenPlayer
                // The check covers bowling figures (conceded, economy, maidens, overs, wickets,
                // wides, noballs) and batting figures (runs, balls, fours, sixes, strikerate,
                // dismissalText), so one bean class serves either kind of score line.
                oldItemData.id == newItemData.id &&
                        oldItemData.conceded == newItemData.conceded &&
                        oldItemData.economy == newItemData.economy &&
                        oldItemData.logo == newItemData.logo &&
                        oldItemData.maidens == newItemData.maidens &&
                        oldItemData.name == newItemData.name &&
                        oldItemData.noballs == newItemData.noballs &&
                        oldItemData.overs == newItemData.overs &&
                        oldItemData.wickets == newItemData.wickets &&
                        oldItemData.dismissalText == newItemData.dismissalText &&
                        oldItemData.wides == newItemData.wides &&
                        oldItemData.runs == newItemData.runs &&
                        oldItemData.balls == newItemData.balls &&
                        oldItemData.fours == newItemData.fours &&
                        oldItemData.sixes == newItemData.sixes &&
                        oldItemData.strikerate == newItemData.strikerate

            }

            4 -> {
                val oldItemData = oldItem as MultipleDownloadItem
                val newItemData = newItem as MultipleDownloadItem
                // Each !! throws if filmEntity is null, as in areItemsTheSame. Because uid already
                // matched there, the uid comparison here always holds for the pairs DiffUtil
                // passes in. The item's own localTotalSiz, totalSiz and itemType are compared too.
                oldItemData.filmEntity!!.downloadPosition == newItemData.filmEntity!!.downloadPosition
                        && oldItemData.filmEntity!!.state == newItemData.filmEntity!!.state
                        && oldItemData.filmEntity!!.total == newItemData.filmEntity!!.total
                        && oldItemData.filmEntity!!.duration == newItemData.filmEntity!!.duration
                        && oldItemData.filmEntity!!.totalNumber == newItemData.filmEntity!!.totalNumber
                        && oldItemData.filmEntity!!.uid == newItemData.filmEntity!!.uid
                        && oldItemData.filmEntity!!.userId == newItemData.filmEntity!!.userId
                        && (oldItemData.filmEntity!!.type == newItemData.filmEntity!!.type)
                        && oldItemData.filmEntity!!.resolution == newItemData.filmEntity!!.resolution
                        && oldItemData.filmEntity!!.coverVerticalImage == newItemData.filmEntity!!.coverVerticalImage
                        && oldItemData.filmEntity!!.coverHorizontalImage == newItemData.filmEntity!!.coverHorizontalImage
                        && oldItemData.filmEntity!!.size == newItemData.filmEntity!!.size
                        && oldItemData.filmEntity!!.publishTime == newItemData.filmEntity!!.publishTime
                        && oldItemData.filmEntity!!.title == newItemData.filmEntity!!.title
                        && oldItemData.filmEntity!!.movieId == newItemData.filmEntity!!.movieId
                        && (oldItemData.filmEntity!!.speed == newItemData.filmEntity!!.speed)
                        && oldItemData.filmEntity!!.episodeId == newItemData.filmEntity!!.episodeId
                        && oldItemData.filmEntity!!.number == newItemData.filmEntity!!.number
                        && oldItemData.filmEntity!!.taskId == newItemData.filmEntity!!.taskId
                        && oldItemData.filmEntity!!.localFileName == newItemData.filmEntity!!.localFileName
                        && oldItemData.filmEntity!!.localPath == newItemData.filmEntity!!.localPath
                        && (oldItemData.filmEntity!!.playingPosition == newItemData.filmEntity!!.playingPosition)
                        && (oldItemData.filmEntity!!.progressPosition == newItemData.filmEntity!!.progressPosition)
                        && oldItemData.filmEntity!!.seasonNumber == newItemData.filmEntity!!.seasonNumber
                        && (oldItemData.filmEntity!!.movieParentId == newItemData.filmEntity!!.movieParentId)
                        && oldItemData.localTotalSiz == newItemData.localTotalSiz
                        && oldItemData.totalSiz == newItemData.totalSiz
                        && oldItemData.itemType == newItemData.itemType
            }

            else -> {
                // Recommendation rows rebind when any of id, title, cast, descriptive text,
                // images, score, tags, videoUrl or state differs.
                val oldItemData = oldItem as ShortVideoCommendListBean
                val newItemData = newItem as ShortVideoCommendListBean
                oldItemData.id == newItemData.id &&
                        oldItemData.title == newItemData.title &&
                        oldItemData.actors == newItemData.actors &&
                        oldItemData.added == newItemData.added &&
                        oldItemData.briefIntroduction == newItemData.briefIntroduction &&
                        oldItemData.countries == newItemData.countries &&
                        oldItemData.coverHorizontalImage == newItemData.coverHorizontalImage &&
                        oldItemData.coverVerticalImage == newItemData.coverVerticalImage &&
                        oldItemData.episodeId == newItemData.episodeId &&
                        oldItemData.movieType == newItemData.movieType &&
                        oldItemData.movieTypeName == newItemData.movieTypeName &&
                        oldItemData.publishTime == newItemData.publishTime &&
                        oldItemData.resolution == newItemData.resolution &&
                        (oldItemData.score == newItemData.score) &&
                        oldItemData.tags == newItemData.tags &&
                        oldItemData.originalTitle == newItemData.originalTitle &&
                        oldItemData.videoUrl == newItemData.videoUrl &&
                        oldItemData.state == newItemData.state

            }
        }
    }

    /**
     * The returned object reaches the adapter's onBindViewHolder payload list so a holder can
     * update part of its view. null leads to a full rebind of that row.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (itemType) {
            0 -> {
                val oldItemData = oldItem as BluetoothTransEntity
                val newItemData = newItem as BluetoothTransEntity
                // Only these four progress fields decide the payload. For example, old progress 40
                // and new progress 55 with the other three equal makes areContentsTheSame false
                // and yields "UPDATE_PROGRESS". If only selectState changed, all four match, null
                // is returned and the row rebinds fully.
                if ((oldItemData.progress == newItemData.progress) &&
                    oldItemData.status == newItemData.status &&
                    oldItemData.speed == newItemData.speed &&
                    oldItemData.fileZipSize == newItemData.fileZipSize
                ) {
                    return null
                } else {
                    // This string is the only payload this class produces, so binding code that
                    // checks for it must use the same text.
                    return "UPDATE_PROGRESS"
                }
            }

            // Download items never get a payload, so every content change rebinds the whole row.
            4 -> {
                val oldItemData = oldItem as MultipleDownloadItem
                val newItemData = newItem as MultipleDownloadItem
                return null
            }

            else -> {
                // Types 1, 2 and 3 and short-video items use DiffUtil.ItemCallback's default,
                // which returns null, so they also rebind fully on any content change.
                super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
