/*
 * Binds upcoming-release items into list rows. The row layout is picked once at construction by a
 * region check. Both convert overloads pass through convertItem. A full bind draws the cover, the
 * formatted release date, the title, region-specific labels and the membership badge. A bind whose
 * payload marks only the library flag refreshes just the film-library button through
 * updateFilmLibraryButton, which both paths share. The button's view id is registered for child
 * clicks, so a listener set on the adapter receives its taps.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dispatch.AppHelpers
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.hugewaves.vidiwave.R
import app.util3.loadResourceImage
import app.util3.transform
import logging.logInfoTagged
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The layout choice and isBrazil both use the same isBrazilOrMexico call. The Brazil branch in
 * convertItem looks up tvHd and tvDub, which it expects in the layout chosen here.
 */
class ComingSoonAdapter(context: Context, data: MutableList<CategoryHomeContent>?) :
    RecyclerAdapter<CategoryHomeContent, BaseViewHolder>(if (RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())) R.layout.item_coming_soon_classification_brazil
    else R.layout.item_coming_soon_classification, data) {
    val isBrazil: Boolean

    init {
        val format = context.resources.getString(R.string.format_year)
        val yearFormat = SimpleDateFormat(format)
        SimpleDateFormat(context.resources.getString(R.string.format_date))
        SimpleDateFormat(context.resources.getString(R.string.format_short_time))
        yearFormat.parse(yearFormat.format(System.currentTimeMillis())).time
        isBrazil = RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())
        // Registering the id lets the base adapter route taps on this button to its child-click
        // listener instead of the row click.
        addChildClickViewIds(R.id.tvItemFilmLibrary)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryHomeContent) {
        // An empty payload list forces the full-redraw branch in convertItem.
        convertItem(holder, item, mutableListOf<Any>())
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CategoryHomeContent,
        payloads: List<Any>
    ) {
        convertItem(holder, item, payloads)
    }

    fun convertItem(
        holder: BaseViewHolder,
        item: CategoryHomeContent,
        payloads: List<Any>
    ) {
        logInfoTagged("data===" + data.size)
        // A payload counts as partial unless it is empty or its first entry is an empty Map. For
        // example, [] or [emptyMap()] redraws everything, while [mutableMapOf(1 to true)] only
        // refreshes the button. Title, labels and badge below are rebound in both cases.
        if (payloads.isNotEmpty() && (payloads[0] !is Map<*, *> || (payloads[0] as Map<*, *>).isNotEmpty())) {
            for (payload in payloads) {
                // Only a mutable map whose key 1 maps to true triggers the refresh. Other payload
                // entries are ignored.
                if (payload is MutableMap<*, *> && payload[1] == true) {
                    updateFilmLibraryButton(holder, item)
                }
            }
        } else {
            item.coverImage?.let {
                holder.getView<ImageView>(R.id.sdvItemCover)
                    .transform(context, it, 0, 110)
            }
            // A missing publishTime becomes 0, so the formatted date is the epoch date rather than
            // a crash.
            val time = item.publishTime ?: 0L
            val date = Date(time)
            var dateToString = SimpleDateFormat(
                AppHelpers.getAppString(
                    AppContextHelper,
                    R.string.home_coming_soon_date
                ), Locale.US
            ).format(date)
            val split = dateToString.split(*arrayOf<String>("-"), limit = 0, ignoreCase = false)
            // Only a formatted string with exactly one "-" is rewritten. The first part goes
            // through getComingSoonMonthText. Brazil puts the second part first with a space, and
            // other regions join month text and second part with no separator. For "07-15", Brazil
            // shows "15 " plus the month text, others show the month text plus "15". Any other
            // shape is shown unchanged.
            if (split.size == 2) {
                val monthText = DateUtils.getComingSoonMonthText(split[0])
                dateToString =
                    if (RegionUtils.isBrazil(AppContextHelper.getApp())) split[1] + " " + monthText
                    else monthText + split[1]
            }
            logInfoTagged("dateToString===$dateToString   time===$time")
            holder.setText(R.id.tvItemComingTime, dateToString)
            updateFilmLibraryButton(holder, item)
        }
        holder.setText(R.id.tv_name, item.title)

        // The Brazil layout shows separate resolution and audio chips, each set GONE when its
        // label is null or empty. Other layouts show one language label.
        if (isBrazil) {
            // 1、分辨率
            val tvHd = holder.getView<DINMittelschriftStdTextView>(R.id.tvHd)
            // 2、配音
            val tvDub = holder.getView<DINMittelschriftStdTextView>(R.id.tvDub)
            if (!item.resolutionLabel.isNullOrEmpty()) {
                tvHd.visibility = View.VISIBLE
                tvHd.text = item.resolutionLabel
            } else {
                tvHd.visibility = View.GONE
            }
            if (!item.audioLabel.isNullOrEmpty()) {
                tvDub.visibility = View.VISIBLE
                tvDub.text = item.audioLabel
            } else {
                tvDub.visibility = View.GONE
            }
        } else {
            // 语言
            if (item.languages != null && item.languages!!.isNotEmpty()) {
                holder.setVisible(R.id.tvLanguage, true)
                val languages = item.languages ?: emptyList()
                val preference = ConfigKeys.getLanguagePreference()
                // Picks the language text in three steps. First, if the device is online, the
                // preference is non-default and its tab string matches one of the item's languages
                // ignoring case, that string is used. Otherwise, with more than one language, a
                // generic tip is shown. Otherwise the single language is shown; languages[0]
                // exists because the list was checked non-empty above.
                val tabRes =
                    if (AppHelpers.isNetworkConnected(AppContextHelper) && preference != null && !preference.isDefault && languages.any {
                            it.equals(
                                context.getString(preference.tabRes), true
                            )
                        }) {
                        context.getString(preference.tabRes)
                    } else if (languages.size > 1) {
                        context.getString(R.string.flim_languags_tip)
                    } else {
                        languages[0]
                    }
                holder.setText(R.id.tvLanguage, tabRes)
            } else {
                holder.setVisible(R.id.tvLanguage, false)
            }
        }
        val memberLevel = item.memberLevel
        // Level 1 loads the VIP drawable but leaves the badge hidden, level 2 shows the premium
        // badge, and any other level hides it.
        if (memberLevel == 1) {
            holder.setVisible(R.id.imgPremiumVip, false)
            loadResourceImage(
                holder.getView<ImageView>(R.id.imgPremiumVip),
                context,
                R.drawable.ic_user_name_vip
            )
        } else if (memberLevel == 2) {
            holder.setVisible(R.id.imgPremiumVip, true)
            loadResourceImage(
                holder.getView<ImageView>(R.id.imgPremiumVip),
                context,
                R.drawable.ic_user_name_premium_vip
            )
        } else {
            holder.setVisible(R.id.imgPremiumVip, false)
        }
        // Runs after the memberLevel branch, so it shows the premium badge whatever memberLevel
        // was.
        if (item.isFilmWoolUser()) {
            holder.setVisible(R.id.imgPremiumVip, true)
            loadResourceImage(
                holder.getView<ImageView>(R.id.imgPremiumVip),
                context,
                R.drawable.ic_user_name_premium_vip
            )
        }
    }

    /**
     * Called from both the full and partial bind paths, so the label and selected state always
     * match item.isAddLibrary after an in-place update.
     */
    fun updateFilmLibraryButton(holder: BaseViewHolder, item: CategoryHomeContent) {
        val tvItemFilmLibrary = holder.getView<TextView>(R.id.tvItemFilmLibrary)
        logInfoTagged("convertFilmLibrary===" + item.isAddLibrary)
        if (item.isAddLibrary) {
            tvItemFilmLibrary.text = context.getString(R.string.home_add_library)
            tvItemFilmLibrary.isSelected = true
        } else {
            tvItemFilmLibrary.text = context.getString(R.string.home_add_film_library)
            tvItemFilmLibrary.isSelected = false
        }
    }
}
