/*
 * Renders Bluetooth transfer rows, each wrapping a FilmEntity, and tracks which row the user
 * picked. The pick is kept in three places that stay in step: each entity's selectState,
 * selectedIndex and a selectedKey built by buildFilmKey, so the pick can be found again after the
 * list changes. A full bind fills the cover, title, metadata, duration, number and status section.
 * A bind with payloads redraws only the status section, which is what the selection methods
 * trigger by passing payload 0. getStatusText, getSpeedText and isActiveStatus turn the integer
 * status into text and visibility.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.dispatch.TitleDecoder
import format.NumberFormatter
import app.util3.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.room.entity.BluetoothTransEntity
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.content.ContextCompat as b_2
import java.util.Calendar
import java.util.Date

class TransferAdapter(layout: Int, data: MutableList<BluetoothTransEntity>?) :
    BaseQuickAdapter<BluetoothTransEntity, BaseViewHolder>(layout, data) {

    /**
     * Starts at 0 although no entity is flagged until setSelected runs. clearSelection and
     * getSelectedFilm set it to -1 when nothing is picked.
     */
    @JvmField
    var selectedIndex = 0
    /**
     * Stable identity of the picked film. getSelectedFilm checks it before falling back to
     * selectState, so a pick survives rows moving.
     */
    var selectedKey: String? = null

    fun clearSelection() {
        selectedKey = null
        selectedIndex = -1
        // Clears every entity flag so the fallback in getSelectedFilm cannot find a stale pick.
        data.forEach {
            it.selectState = false
        }
        // Skips the notify on an empty list. Payload 0 sends each row through the payload convert,
        // which redraws the status views and leaves images alone.
        if (itemCount > 0) {
            notifyItemRangeChanged(0, itemCount, 0)
        }
    }

    /** Selects the tapped row alone and remembers its film's key; every other row is unselected. */
    fun setSelected(position: Int) {
        // position must be a valid index, since data[position] is read directly below. For
        // example, position 2 in a list of 5 leaves only index 2 flagged.
        data.forEachIndexed { index, item -> item.selectState = index == position }
        selectedIndex = position
        selectedKey = buildFilmKey(data[position].filmEntity)
        notifyItemRangeChanged(0, itemCount, 0)
    }

    // Prefers the item matching the remembered key, otherwise the first selected item.
    fun getSelectedFilm(): FilmEntity? {
        val key = selectedKey
        if (!key.isNullOrBlank()) {
            // The first entry whose key matches wins. selectedIndex is refreshed because the row
            // may have moved since it was picked.
            val item = data.firstOrNull {
                buildFilmKey(it.filmEntity) == key
            }
            if (item != null) {
                selectedIndex = data.indexOf(item)
                return item.filmEntity
            }
        }

        // Reached when no key is stored or the keyed film is gone. The first flagged row then
        // becomes the pick and its key is recorded.
        val item = data.firstOrNull { it.selectState }
        if (item != null) {
            selectedKey = buildFilmKey(item.filmEntity)
            selectedIndex = data.indexOf(item)
            return item.filmEntity
        }

        // Nothing matched, so both trackers return to the cleared state.
        selectedIndex = -1
        selectedKey = null
        return null
    }

    // Identifies a film by its episode, or by movie id and local file when there is no episode.
    fun buildFilmKey(filmEntity: FilmEntity): String {
        // Example: episodeId "e7" gives "episode:e7". With a blank episodeId, movieId 12,
        // localPath "/a" and localFileName "b.mp4" give "movie:12|path:/a|file:b.mp4". Null fields
        // are written as the text "null".
        return if (!filmEntity.episodeId.isNullOrBlank()) {
            "episode:${filmEntity.episodeId}"
        } else {
            "movie:${filmEntity.movieId}|path:${filmEntity.localPath}|file:${filmEntity.localFileName}"
        }
    }

    override fun convert(holder: BaseViewHolder, item: BluetoothTransEntity) {
        val filmEntity = item.filmEntity
        val imgUrl = filmEntity.coverVerticalImage
        // A null cover skips the load, so a recycled holder keeps its previous image.
        if (imgUrl != null) {
            AppHelper.loadTransformedImageWithDefaults(
                holder.getView<ImageView>(R.id.img),
                context,
                imgUrl,
                0,
                80,
                12
            )
        }
        // Compared to true so that a null flag takes the plain-title branch.
        if (filmEntity.titleHasEncode == true) {
            holder.setText(R.id.tv_name, TitleDecoder.decode(filmEntity.title))
        } else {
            holder.setText(R.id.tv_name, filmEntity.title)
        }
        // num collects the metadata line in this order: first country, publish year, first tag.
        var num = ""
        val countries = filmEntity.countries
        if (!countries.isNullOrEmpty()) {
            num += "${countries[0]} / "
        }
        var tagText = ""
        val tags = filmEntity.tags
        if (!tags.isNullOrEmpty()) {
            tagText += " / ${tags[0]}"
        }
        val calendar = Calendar.getInstance()
        val publishTime = filmEntity.publishTime
        // Date reads publishTime as epoch milliseconds, and calendar.get(1) below is
        // Calendar.YEAR.
        calendar.time = Date(publishTime.toLong())

        // Example: countries [A], a 2020 publish time and tags [B] give "A / 2020 / B". With both
        // lists empty it is just "2020".
        num = num + calendar.get(1) + tagText
        holder.setText(R.id.tv_num, num)

        val languageName = filmEntity.languageName
        var languageStr = ""
        if (!languageName.isNullOrEmpty()) {
            languageStr = "$languageName | "
        }
        // duration / 60 is integer division, so 150 becomes 2. The "L | " style prefix is added
        // only when languageName is non-empty.
        val string = context.getString(R.string.download_item_time)
        holder.setText(
            R.id.tv_time,
            languageStr + String.format(
                string,
                filmEntity.duration / 60,
                NumberFormatter.format(filmEntity.total)
            )
        )
        var num1: String? = null
        if (filmEntity.number != null) {
            val string1 = context.getString(R.string.detail_film_number)
            num1 = String.format(string1, filmEntity.number)
        }
        // The number line shows only when type is not 2 and number is non-null; otherwise the view
        // is hidden.
        if (item.filmEntity.type != 2 && !TextUtils.isEmpty(
                num1
            )
        ) {
            holder.setText(R.id.tv_number, num1)
            holder.setGone(R.id.tv_number, false)
        } else {
            holder.setGone(R.id.tv_number, true)
        }
        // ct and fl_holder show for statuses 2, 4, 5, 6 and 7. tv_status hides only for 3, and the
        // failure tip shows only for 1.
        holder.getView<View>(R.id.ct).visibility =
            if (isActiveStatus(item.status)) View.VISIBLE else View.GONE

        holder.getView<View>(R.id.img_select).visibility =
            if (item.enablePlay) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.tv_status).visibility =
            if (item.status == 3) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.fl_holder).visibility =
            if (isActiveStatus(item.status)) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.img_failure_tip).visibility =
            if (item.status == 1) View.VISIBLE else View.GONE
        holder.setText(R.id.tv_status, getStatusText(item))
        val status = item.status
        // Statuses 0 and 1 each get their own color; every other status, including 3, gets the
        // third.
        var color = b_2.getColor(
            context, when (status) {
                0 -> {
                    R.color.color_57BC87
                }

                1 -> {
                    R.color.color_FF244C
                }

                else -> {
                    R.color.color_FF6C24
                }
            }
        )
        holder.setTextColor(R.id.tv_status, color)
        // These status-section lines are repeated in the payload convert, so a change here must be
        // made in both places.
        holder.getView<ImageView>(R.id.img_select).setSelected(item.selectState)
        holder.getView<ProgressBar>(R.id.pb).setProgress(item.progress)
        holder.setText(R.id.tv_speed, getSpeedText(item))
        holder.setText(R.id.tv_size, item.fileZipSize)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BluetoothTransEntity,
        payloads: List<Any>
    ) {
        // Runs for partial refreshes such as payload 0 from setSelected and clearSelection. It
        // leaves the cover, title, metadata and number untouched.
        super.convert(helper, item, payloads)
        val imgOther = item.filmEntity
        helper.getView<View>(R.id.ct).visibility =
            if (isActiveStatus(item.status)) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.img_select).visibility =
            if (item.enablePlay) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.tv_status).visibility =
            if (item.status == 3) View.GONE else View.VISIBLE
        helper.getView<View>(R.id.fl_holder).visibility =
            if (isActiveStatus(item.status)) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.img_failure_tip).visibility =
            if (item.status == 1) View.VISIBLE else View.GONE
        helper.setText(R.id.tv_status, getStatusText(item))
        val status = item.status
        var color2 = b_2.getColor(
            context, when (status) {
                0 -> {
                    R.color.color_57BC87
                }

                1 -> {
                    R.color.color_FF244C
                }

                else -> {
                    R.color.color_FF6C24
                }
            }
        )
        helper.setTextColor(R.id.tv_status, color2)
        helper.getView<ImageView>(R.id.img_select).setSelected(item.selectState)
        helper.getView<ProgressBar>(R.id.pb).setProgress(item.progress)
        helper.setText(R.id.tv_speed, getSpeedText(item))
        helper.setText(R.id.tv_size, item.fileZipSize)
    }

    fun getSpeedText(item: BluetoothTransEntity): String {
        // Statuses 4 to 7 replace the speed with a phase label. Every other status, including 2,
        // shows item.speed as is.
        return when (item.status) {
            4 -> context.getString(R.string.compressing)
            5 -> context.getString(R.string.unzipping)
            6, 7 -> context.getString(R.string.waiting)
            else -> item.speed
        }
    }

    fun getStatusText(item: BluetoothTransEntity): String {
        // transferRole 1 picks the receive wording for finished and failed rows; any other role
        // picks the send wording.
        when (item.status) {
            0 -> {
                return if (item.transferRole == 1) {
                    context.getString(R.string.transfer_received)
                } else {
                    context.getString(R.string.transfer_sent)
                }
            }

            1 -> {
                return if (item.transferRole == 1) {
                    context.getString(R.string.transfer_receive_failure)
                } else {
                    context.getString(R.string.transfer_send_failure)
                }
            }

            // All active statuses show the same cancel text. Status 3 and unknown codes get an
            // empty string, and status 3 hides tv_status anyway.
            2, 4, 5, 6, 7 -> {
                return context.getString(R.string.transfer_send_cancel)
            }

            else -> return ""
        }
    }

    companion object {
        /**
         * Shared test for statuses 2, 4, 5, 6 and 7. Both binds use it to show the ct and
         * fl_holder views.
         */
        fun isActiveStatus(status: Int): Boolean {
            return status == 6 || status == 4 || status == 7 || status == 5 || status == 2
        }
    }
}
