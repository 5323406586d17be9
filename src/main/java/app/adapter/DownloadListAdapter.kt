/*
 * Binds a download list whose rows are films and episodes, each either downloading or finished,
 * plus series season entries and a ranking block. The row kind comes from the item's view type, 0
 * to 5, and each kind has its own layout. A full bind sets covers, titles, progress and text. A
 * payload bind redraws only the fields that change while a download runs, together with the
 * selection controls. One private edit flag and each item's selectState decide whether a row shows
 * its checkbox and whether that box is selected; the public toggle and mode methods change these
 * and then request payload redraws.
 */
package app.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers
import app.dispatch.TitleDecoder
import app.logging2.AppHelper
import base.BaseMultiAdapter
import app.util3.AppHelper as ImageLoader
import compat.ColorCompat
import format.NumberFormatter
import java.util.Calendar
import java.util.Date

/**
 * Item view types map to layouts as follows: 0 downloading film, 1 finished film, 2 downloading
 * episode, 3 finished episode, 4 season entry, 5 ranking. Each MultipleDownloadItem must report
 * one of these types, because convert has no branch for any other value.
 */
class DownloadListAdapter(data: ArrayList<MultipleDownloadItem>?): BaseMultiAdapter<MultipleDownloadItem>(data){

    /**
     * This is the single edit flag that both convert overloads read. It changes only through
     * setEditMode, which also clears every selection.
     */
    private var editMode = false

    val isEditMode: Boolean
        get() = editMode

    /**
     * Each layout is registered under the same type number that convert switches on. A new row
     * kind therefore needs a matching addItemType call here and a branch in both convert
     * overloads.
     */
    init {
        addItemType(0, R.layout.rlv_download_film_item)

        addItemType(1, R.layout.rlv_download_film_finish_item)

        addItemType(2, R.layout.rlv_download_episode_item)

        addItemType(3, R.layout.rlv_download_episode_finish_item)

        addItemType(4, R.layout.rlv_download_episode_des_item)

        addItemType(5, R.layout.view_download_ranking)

        // Taps on the selection area, the detail block and the ranking view go to the adapter's
        // child-click listener rather than the row click, so the screen can tell a checkbox tap
        // apart from opening a row.
        addChildClickViewIds(R.id.ll_select,R.id.llDetailInfo,R.id.view_download_ranking1)

    }

    /**
     * Flips one row's selection and redraws only that row. getOrNull makes a position outside the
     * list a silent no-op instead of throwing.
     */
    public fun toggleItemSelect(position: Int) {
        val item = this.data.getOrNull(position)
        if (item != null) {
            item.selectState = !item.selectState
            // The non-null payload 0 sends the redraw through the payload overload of convert,
            // which resets the checkbox state without reloading the cover image.
            notifyItemChanged(position, 0)
        }
    }

    /**
     * Switching the mode in either direction drops every selection, so a new edit session always
     * starts with nothing checked.
     */
    public fun setEditMode(editMode: Boolean) {
        this.editMode = editMode

        for (data in this.data) {
            data.selectState = false
        }

        // This redraws every row with payload 0, so the payload overload shows or hides each
        // selection area and clears its box.
        this.notifyItemRangeChanged(0,data.size,0)
    }

    /** Whether the rows show their selection controls (the episode screen's name for isEditMode). */
    val editState: Boolean
        get() = isEditMode

    /** Toggles one row's selection, as the episode screen's row and checkbox taps call it. */
    fun updateAllSelect(position: Int) = toggleItemSelect(position)

    /** Switches edit mode as the episode screen's edit-state observer calls it. */
    fun setNotify(editMode: Boolean) = setEditMode(editMode)

    /**
     * The full bind, used when a row is first shown or recycled. It sets every field of the row;
     * the payload overload below repeats only the progress, status, description and selection
     * parts.
     */
    override fun convert(holder: BaseViewHolder, item: MultipleDownloadItem) {
        when (holder.itemViewType) {
            // downloading film
            0 -> {
                // When filmEntity is null, none of the branch's fields are set, and a recycled
                // holder keeps whatever the previous item showed.
                item.filmEntity?.let {
                    val url = it.coverVerticalImage
                    url?.let {
                        ImageLoader.loadTransformedImageWithDefaults(holder.getView(R.id.img),context, url, 0, 80, 12)
                    }

                    // An encoded title is shown through TitleDecoder. Any other value, including
                    // null, shows the raw title.
                    if (it.titleHasEncode == true) {
                        holder.setText(R.id.tv_name, TitleDecoder.decode(it.title))
                    } else {
                        holder.setText(R.id.tv_name, it.title)
                    }

                    holder.setText(R.id.tv_speed,it.speed)
                    // downloadPosition is treated as a percentage. For example, a position of 25
                    // with a total of 4,000,000 gives 1,000,000 bytes done, and the formatted done
                    // size and total are joined by " / ".
                    holder.setText(R.id.tv_size, NumberFormatter.formatSize((it.downloadPosition / 100.0 * it.total).toLong()) + " / " + NumberFormatter.formatSize(it.total))
                    // The bar receives the same percentage truncated to an Int, so the progress
                    // bar's maximum has to match the 0–100 scale.
                    holder.getView<ProgressBar>(R.id.pb).progress = it.downloadPosition.toInt()
                    AppHelper.logInfoTagged("DownloadFragment downloadPosition3====" + it.downloadPosition + " " + it.state)
                    val imageView = holder.getView<ImageView>(R.id.img_start)
                    // State 2 shows the start icon with the downloading text, state 4 the start
                    // icon with the waiting text, and every other state the stop icon with the
                    // paused text. The same three-way choice appears in both overloads for types 0
                    // and 2.
                    if (it.state == 2) {
                        imageView.setImageResource(R.drawable.ic_download_start)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_downloading))
                    } else if (it.state == 4) {
                        imageView.setImageResource(R.drawable.ic_download_start)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_waiting))
                    } else {
                        imageView.setImageResource(R.drawable.ic_download_stop)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_pause))
                    }
                }
            }

            // finished film
            1 -> {
                item.filmEntity?.let {

                    val url = it.coverVerticalImage
                    url?.let {
                        ImageLoader.loadTransformedImageWithDefaults(holder.getView(R.id.img),context, url, 0, 80, 12)
                    }

                    if (it.titleHasEncode == true) {
                        holder.setText(R.id.tv_name, TitleDecoder.decode(it.title))
                    } else {
                        holder.setText(R.id.tv_name, it.title)
                    }

                    // Only the first country and the first tag are used. Either part stays an
                    // empty string when its list is null or empty, and the year is always present
                    // between them.
                    val countries = it.countries
                    var countryStr = ""
                    if (countries != null && !countries.isEmpty()) {
                        countryStr = AppHelpers.concatPair(it.countries?.get(0), " / ")
                    }
                    val tags = it.tags
                    var tagStr = ""
                    if (tags != null && !tags.isEmpty()) {
                        tagStr = StringUtil.concat2(" / ", it.tags?.get(0))
                    }
                    // publishTime is read as epoch milliseconds, and only the year is kept. That
                    // year comes from the device's default calendar and time zone, so a time near
                    // New Year can show a different year in different zones.
                    val time = it.publishTime
                    val ca = Calendar.getInstance()
                    ca.time = Date(time.toLong())
                    val publishTimeStr = ca[Calendar.YEAR].toString() + ""

                    holder.setText(R.id.tv_num, countryStr + publishTimeStr + tagStr)

                    // A progressPosition of 0 picks the not-yet-seen text. Any other value is
                    // formatted into the watched string.
                    var watchedStr: String
                    if (it.progressPosition == 0) {
                        watchedStr = context.getString(R.string.download_never_seen)
                    } else {
                        watchedStr = context.getString(R.string.download_watched)
                        watchedStr = String.format(watchedStr, it.progressPosition)
                    }

                    // The language prefix is added only when languageName has at least one
                    // character, so no stray separator appears for an empty name.
                    var languages = ""
                    if (it.languageName != null && it.languageName!!.length > 0) {
                        languages = AppHelpers.concatPair(it.languageName, " | ")
                    }
                    var timeStr = context.getString(R.string.download_item_time)
                    timeStr = String.format(timeStr, it.duration / 60, NumberFormatter.formatSize(it.total))
                    // The watched part is always placed last, so its position can be worked out
                    // from the lengths alone. For example, with a 40-character result and a
                    // 10-character watched string, the span covers characters 30 to 40.
                    val all = languages + timeStr + " | " + watchedStr
                    val builder = SpannableString(all)
                    // The white colour covers exactly the trailing watchedStr, computed as the
                    // total length minus the watched length, so any text added after watchedStr
                    // would move the coloured range off its target.
                    builder.setSpan(ForegroundColorSpan(ColorCompat.getColor(context, R.color.white)), all.length - watchedStr.length, all.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    holder.setText(R.id.tv_time, builder)
                }

            }
            // downloading episode
            2 -> {
                // Episode rows use the horizontal cover with its own size and rounding, and pass
                // an empty-image placeholder drawable where film rows pass 0.
                item.filmEntity?.let {

                    val url = it.coverHorizontalImage
                    url?.let {
                        ImageLoader.loadTransformedImageWithDefaults(holder.getView(R.id.img),context, it,R.drawable.ic_big_img_empty, 115, 4)
                    }

                    if (it.titleHasEncode == true) {
                        holder.setText(R.id.tv_name, TitleDecoder.decode(it.episodeName))
                    } else {
                        // The unencoded episode name comes from the local file name with "-" plus
                        // movieId removed. For example, "Pilot-123" with movieId 123 shows
                        // "Pilot". When localFileName is null, null is passed to setText.
                        holder.setText(R.id.tv_name, it.localFileName?.replace("-" + it.movieId, ""))
                    }

                    holder.setText(R.id.tv_speed,it.speed)
                    holder.setText(R.id.tv_size, NumberFormatter.formatSize((it.downloadPosition / 100.0 * it.total).toLong()) + " / " + NumberFormatter.formatSize(it.total))
                    holder.getView<ProgressBar>(R.id.pb).progress = it.downloadPosition.toInt()
                    AppHelper.logPlain("DownloadFragment downloadPosition2====" + it.downloadPosition)
                    val imageView = holder.getView<ImageView>(R.id.img_start)
                    var number = ""
                    // The episode number label is shown only when number is non-null; otherwise
                    // the view is hidden so it takes no space.
                    if (it.number != null) {
                        number = context.getString(R.string.detail_film_number)
                        number = String.format(number, it.number)
                    }
                    if (!TextUtils.isEmpty(number)) {
                        holder.setText(R.id.tv_number, number)
                        holder.setGone(R.id.tv_number, false)
                    } else {
                        holder.setGone(R.id.tv_number, true)
                    }

                    if (it.state == 2) {
                        imageView.setImageResource(R.drawable.ic_download_start)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_downloading))
                    } else if (it.state == 4) {
                        imageView.setImageResource(R.drawable.ic_download_start)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_waiting))
                    } else {
                        imageView.setImageResource(R.drawable.ic_download_stop)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_pause))
                    }
                }
            }

            // finished episode
            3 -> {
                item.filmEntity?.let {

                    // Finished episodes lay out like finished films, but without the country, year
                    // and tag line, and the combined text goes to tv_des instead of tv_time.
                    val url = it.coverHorizontalImage
                    url?.let {
                        ImageLoader.loadTransformedImageWithDefaults(holder.getView(R.id.img),context, url, 0, 115, 12)
                    }

                    if (it.titleHasEncode == true) {
                        holder.setText(R.id.tv_name, TitleDecoder.decode(it.episodeName))
                    } else {
                        holder.setText(R.id.tv_name, it.localFileName?.replace("-" + it.movieId, ""))
                    }

                    var watchedStr: String
                    if (it.progressPosition == 0) {
                        watchedStr = context.getString(R.string.download_never_seen)
                    } else {
                        watchedStr = context.getString(R.string.download_watched)
                        watchedStr = String.format(watchedStr, it.progressPosition)
                    }

                    var languages = ""
                    if (it.languageName != null && it.languageName!!.length > 0) {
                        languages = AppHelpers.concatPair(it.languageName, " | ")
                    }

                    var timeStr = context.getString(R.string.download_item_time)
                    timeStr = String.format(timeStr, it.duration / 60, NumberFormatter.formatSize(it.total))

                    // This is the same number handling as in downloading episodes, so the episode
                    // label survives once an episode finishes and its row changes type.
                    var number = ""
                    if (it.number != null) {
                        number = context.getString(R.string.detail_film_number)
                        number = String.format(number, it.number)
                    }
                    if (!TextUtils.isEmpty(number)) {
                        holder.setText(R.id.tv_number, number)
                        holder.setGone(R.id.tv_number, false)
                    } else {
                        holder.setGone(R.id.tv_number, true)
                    }

                    val all = languages + timeStr + " | " + watchedStr
                    val builder = SpannableString(all)
                    builder.setSpan(ForegroundColorSpan(ColorCompat.getColor(context, R.color.white)), all.length - watchedStr.length, all.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    holder.setText(R.id.tv_des, builder)
                }
            }

            // season entry of a series
            4 -> {
                // A season entry describes a whole series. Its sizes come from the item itself
                // (localTotalSiz, totalSiz, episodeItemLanguage) rather than from a single file.
                item.filmEntity?.let {
                    val seasonLayout = holder.getView(R.id.season_layout) as LinearLayout
                    // INVISIBLE rather than GONE keeps the season badge's space, so rows with and
                    // without a season number stay aligned.
                    if (it.seasonNumber == null) {
                        seasonLayout.visibility = View.INVISIBLE
                    } else {
                        seasonLayout.visibility = View.VISIBLE
                        holder.setText(R.id.season_number, it.seasonNumber.toString())
                    }

                    val url = it.coverVerticalImage
                    url?.let {
                        ImageLoader.loadTransformedImageWithDefaults(holder.getView(R.id.img),context, url, 0, 80, 12)
                    }

                    if (it.titleHasEncode == true) {
                        holder.setText(R.id.tv_name, TitleDecoder.decode(it.title))
                    } else {
                        holder.setText(R.id.tv_name, it.title)
                    }

                    // local total size
                    val localTotalSiz = item.localTotalSiz

                    AppHelper.logInfoTagged("item.filmEntity!!.state====" + item.filmEntity!!.state)
                    // State 0 selects the size text built from totalSiz and totalNumber. Any other
                    // state selects the downloading text, which includes totalNumber only.
                    if (item.filmEntity!!.state == 0) {
                        var localTotalSizStr = context.getString(R.string.download_item_size)
                        val totalNum = item.totalSiz


                        localTotalSizStr = String.format(localTotalSizStr, totalNum.toString(), it.totalNumber.toString())
                        holder.setText(R.id.tv_num, localTotalSizStr)
                    } else {
                        val download = context.getString(R.string.download_item_downloading)
                        val size = context.getString(R.string.downloading_item_size)
                        val all = String.format(size, it.totalNumber.toString())
                        val builder = SpannableString(all)
                        // The highlight runs from 0 to the length of the download_item_downloading
                        // string. It lines up with the intended words only when the
                        // downloading_item_size format begins with that same text.
                        builder.setSpan(ForegroundColorSpan(ColorCompat.getColor(context, R.color.download_load_text)), 0, download.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        holder.setText(R.id.tv_num, builder)
                    }

                    var episodeItemLanguageStr = ""
                    if (item.episodeItemLanguage != null && item.episodeItemLanguage!!.length > 0) {
                        episodeItemLanguageStr = AppHelpers.concatPair(item.episodeItemLanguage, " | ")
                    }
                    var timeStr = context.getString(R.string.download_item_time)
                    // Here the size comes from the item's localTotalSiz rather than the entity's
                    // total, so it reflects what is stored locally across the series.
                    timeStr = String.format(timeStr, it.duration / 60, NumberFormatter.formatSize(localTotalSiz))
                    holder.setText(R.id.tv_time, episodeItemLanguageStr + timeStr)
                }

                val imgArrow = holder.getView(R.id.img_arrow) as ImageView
                // Only an arrow that is not gone is touched here, so an arrow the layout leaves
                // gone stays gone on a full bind.
                if (imgArrow.visibility != View.GONE) {
                    if (editMode) {
                        imgArrow.visibility = View.INVISIBLE
                    } else {
                        imgArrow.visibility = View.VISIBLE
                    }
                }

            }

            // download ranking
            5 -> {
            }
        }

        // Type 5, the ranking block, binds nothing. Its layout is not asked for the selection
        // views, so only types 0 to 4 need ll_select and img_select.
        if (holder.itemViewType != 5) {
            val cb = holder.getView(R.id.img_select) as ImageView
            cb.isSelected = item.selectState
            val ll = holder.getView(R.id.ll_select) as LinearLayout
            // In edit mode the selection area is shown; outside it, the area is GONE so the row
            // content gets the full width.
            if (editMode) {
                ll.visibility = View.VISIBLE
            } else {
                ll.visibility = View.GONE
            }
        }
    }

    /**
     * This payload bind runs for the notify calls that carry payload 0 from toggleItemSelect and
     * setEditMode, and for any other payload notify. It skips images and titles, so it only
     * refreshes what can change on an already-bound row.
     */
    override fun convert(holder: BaseViewHolder, item: MultipleDownloadItem, payloads: List<Any>) {
        when (holder!!.itemViewType) {
            // downloading film
            0 -> {
                // Repeats the size, progress and status logic of the full bind, so a running
                // download can update its numbers without reloading the cover.
                item.filmEntity?.let {

                    holder.setText(R.id.tv_speed,it.speed)
                    holder.setText(R.id.tv_size,
                        NumberFormatter.formatSize((it.downloadPosition / 100.0 * it.total).toLong()) + " / " + NumberFormatter.formatSize(
                            it.total
                        )
                    )
                    holder.getView<ProgressBar>(R.id.pb).progress = it.downloadPosition.toInt()
                    AppHelper.logInfoTagged("DownloadFragment downloadPosition3====" + it.downloadPosition + " " + it.state)
                    val imageView = holder.getView<ImageView>(R.id.img_start)
                    if (it.state == 2) {
                        imageView.setImageResource(R.drawable.ic_download_start)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_downloading))
                    } else if (it.state == 4) {
                        imageView.setImageResource(R.drawable.ic_download_start)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_waiting))
                    } else {
                        imageView.setImageResource(R.drawable.ic_download_stop)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_pause))
                    }
                }
            }

            // finished film
            1 -> {
                // Even a payload redraw of a finished film rebuilds the country, year and
                // description lines, so those texts track any later change to the entity.
                item.filmEntity?.let {

                    val countries = it.countries
                    var countryStr = ""
                    if (countries != null && !countries.isEmpty()) {
                        countryStr = AppHelpers.concatPair(it.countries?.get(0), " / ")
                    }
                    val tags = it.tags
                    var tagStr = ""
                    if (tags != null && !tags.isEmpty()) {
                        tagStr = StringUtil.concat2(" / ", it.tags?.get(0))
                    }
                    val time = it.publishTime
                    val ca = Calendar.getInstance()
                    ca.time = Date(time.toLong())
                    val publishTimeStr = ca[Calendar.YEAR].toString() + ""
                    holder.setText(R.id.tv_num, countryStr + publishTimeStr + tagStr)

                    var watchedStr: String
                    if (it.progressPosition == 0) {
                        watchedStr = context.getString(R.string.download_never_seen)
                    } else {
                        watchedStr = context.getString(R.string.download_watched)
                        watchedStr = String.format(watchedStr, it.progressPosition)
                    }

                    var languages = ""
                    if (it.languageName != null && it.languageName!!.length > 0) {
                        languages = AppHelpers.concatPair(it.languageName, " | ")
                    }
                    var timeStr = context.getString(R.string.download_item_time)
                    timeStr = String.format(timeStr, it.duration / 60, NumberFormatter.formatSize(it.total))
                    val all = languages + timeStr + " | " + watchedStr

                    val builder = SpannableString(all)
                    builder.setSpan(ForegroundColorSpan(ColorCompat.getColor(context, R.color.white)), all.length - watchedStr.length, all.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    holder.setText(R.id.tv_time, builder)
                }

            }
            // downloading episode
            2 -> {
                // Mirrors type 0 for episodes, but does not touch tv_number, which keeps the value
                // from the last full bind.
                item.filmEntity?.let {

                    holder.setText(R.id.tv_speed,it.speed)
                    holder.setText(R.id.tv_size,
                        NumberFormatter.formatSize((it.downloadPosition / 100.0 * it.total).toLong()) + " / " + NumberFormatter.formatSize(
                            it.total
                        )
                    )
                    holder.getView<ProgressBar>(R.id.pb).progress = it.downloadPosition.toInt()
                    AppHelper.logInfoTagged("DownloadFragment downloadPosition1====" + it.downloadPosition)
                    val imageView = holder.getView<ImageView>(R.id.img_start)
                    if (it.state == 2) {
                        imageView.setImageResource(R.drawable.ic_download_start)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_downloading))
                    } else if (it.state == 4) {
                        imageView.setImageResource(R.drawable.ic_download_start)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_waiting))
                    } else {
                        imageView.setImageResource(R.drawable.ic_download_stop)
                        holder.setText(R.id.tv_downloading, context.getString(R.string.download_item_pause))
                    }
                }
            }

            // finished episode
            3 -> {
                // Only tv_des is rebuilt here. The episode number label keeps its value from the
                // last full bind.
                item.filmEntity?.let {

                    var watchedStr: String
                    if (it.progressPosition == 0) {
                        watchedStr = context.getString(R.string.download_never_seen)
                    } else {
                        watchedStr = context.getString(R.string.download_watched)
                        watchedStr = String.format(watchedStr, it.progressPosition)
                    }
                    var timeStr = context.getString(R.string.download_item_time)
                    timeStr = String.format(timeStr, it.duration / 60, NumberFormatter.formatSize(it.total))

                    var languages = ""
                    if (it.languageName != null && it.languageName!!.length > 0) {
                        languages = AppHelpers.concatPair(it.languageName, " | ")
                    }

                    val all = languages + timeStr + " | " + watchedStr
                    val builder = SpannableString(all)
                    builder.setSpan(ForegroundColorSpan(ColorCompat.getColor(context, R.color.white)), all.length - watchedStr.length, all.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    holder.setText(R.id.tv_des, builder)
                }
            }

            // season entry of a series
            4 -> {
                // Season entries refresh their badge, size text and time line here as well, so a
                // series row can move from the downloading text to the final size text without a
                // full rebind.
                item.filmEntity?.let {
                    val seasonLayout = holder.getView(R.id.season_layout) as LinearLayout
                    if (it.seasonNumber == null) {
                        seasonLayout.visibility = View.INVISIBLE
                    } else {
                        seasonLayout.visibility = View.VISIBLE
                        holder.setText(R.id.season_number, it.seasonNumber.toString())
                    }

                    // local total size
                    val localTotalSiz = item.localTotalSiz
                    AppHelper.logInfoTagged("item.filmEntity!!.state====" + item.filmEntity!!.state)
                    if (item.filmEntity!!.state == 0) {
                        var localTotalSizStr = context.getString(R.string.download_item_size)
                        val totalNum = item.totalSiz


                        localTotalSizStr = String.format(localTotalSizStr, totalNum.toString(), it.totalNumber.toString())
                        holder.setText(R.id.tv_num, localTotalSizStr)
                    } else {
                        val download = context.getString(R.string.download_item_downloading)
                        val size = context.getString(R.string.downloading_item_size)
                        val all = String.format(size, it.totalNumber.toString())
                        val builder = SpannableString(all)
                        builder.setSpan(ForegroundColorSpan(ColorCompat.getColor(context, R.color.download_load_text)), 0, download.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        holder.setText(R.id.tv_num, builder)
                    }

                    var episodeItemLanguageStr = ""
                    if (item.episodeItemLanguage != null && item.episodeItemLanguage!!.length > 0) {
                        episodeItemLanguageStr = AppHelpers.concatPair(item.episodeItemLanguage, " | ")
                    }
                    var timeStr = context.getString(R.string.download_item_time)
                    timeStr = String.format(timeStr, it.duration / 60, NumberFormatter.formatSize(localTotalSiz))
                    holder.setText(R.id.tv_time, episodeItemLanguageStr + timeStr)
                }

                // This sets the arrow to match the edit mode, hiding it without moving the layout
                // while selection boxes are shown.
                var imgArrow = holder.getView(R.id.img_arrow) as ImageView
                if (editMode) {
                    imgArrow.visibility = View.INVISIBLE
                } else {
                    imgArrow.visibility = View.VISIBLE
                }

            }

            // download ranking
            5 -> {
            }
        }

        // The selection block runs for every type except 5, in both overloads. A selection toggle
        // or a mode switch therefore always updates the checkbox, whatever the row kind.
        if (holder!!.itemViewType != 5) {
            val ll = holder.getView(R.id.ll_select) as LinearLayout
            if (editMode) {
                ll.visibility = View.VISIBLE
            } else {
                ll.visibility = View.GONE
            }
            val cb = holder.getView(R.id.img_select) as ImageView
            cb.isSelected = item.selectState
        }

    }
}
