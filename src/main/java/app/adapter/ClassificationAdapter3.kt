/*
 * Binds a list of film cards, picking one of two card layouts by region at construction and a
 * separate short-drama layout per item. getItemViewType marks items with movieType 4 as type 1,
 * onCreateViewHolder inflates the short layout for them, and convert fills either layout using the
 * same movieType test. The region flag read at construction chooses both the base layout and which
 * badge views convert fills, so the two always agree. Inside convert, later steps overwrite
 * visibility set by earlier ones, so the order of the blocks decides what finally shows.
 */
package app.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dispatch.AppHelpers
import app.util3.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.PremiumFilmBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.hugewaves.vidiwave.R
import java.text.NumberFormat

class ClassificationAdapter3(list: MutableList<PremiumFilmBean>?) :
    RecyclerAdapter<Any, BaseViewHolder>(if (RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())) R.layout.item_normal_classification_brazil else R.layout.item_normal_classification, list as MutableList<Any>?) {

    //是否是巴西或墨西哥地区
    val isBrazil = RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())
    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as PremiumFilmBean
        // Same test as getItemViewType, so isShort is true exactly when the holder came from the
        // short layout.
        val isShort = bean.movieType != null && bean.movieType == 4

        //封面图
        bean.coverVerticalImage?.let {
            AppHelper.loadTransformedImageWithDefaults(
                holder.getView(R.id.sdvItemCover),
                context,
                it,
                0,
                110,
                12,
            )
        }

        //评分
        if (null != bean.score) {
            // The score shadow is shown together with the score here, but later steps can show it
            // again even when there is no score.
            holder.setText(R.id.dstvItemScore, bean.score.toString())
            holder.setGone(R.id.dstvItemScore, false)
            holder.setGone(R.id.vClassificationShadow, false)
        } else {
            holder.setGone(R.id.dstvItemScore, true)
            holder.setGone(R.id.vClassificationShadow, true)
        }

        //非短剧
        if (!isShort) {
            // Clears the badges of the non-region layout branch first, so a recycled holder starts
            // without stale badge state before the next block sets them.
            if (isBrazil) {
                holder.setVisible(R.id.tvHd, false)
                holder.setVisible(R.id.tvDub, false)
            } else {
                holder.setVisible(R.id.tvLanguage, false)
            }
        }

        //电影name
        holder.setText(R.id.tv_name, bean.title)
        //巴西 | 墨西哥地区
        if (!isShort) {
            if (isBrazil) {
                val tvHd = holder.getView<DINMittelschriftStdTextView>(R.id.tvHd)
                val tvDub = holder.getView<DINMittelschriftStdTextView>(R.id.tvDub)
                // A non-empty label makes the badge VISIBLE, while a null or empty one makes it
                // GONE rather than INVISIBLE.
                if (null != bean.resolutionLabel && bean.resolutionLabel!!.isNotEmpty()) {
                    tvHd.visibility = View.VISIBLE
                    tvHd.text = bean.resolutionLabel
                } else {
                    tvHd.visibility = View.GONE
                }
                if (null != bean.audioLabel && bean.audioLabel!!.isNotEmpty()) {
                    tvDub.visibility = View.VISIBLE
                    tvDub.text = bean.audioLabel
                } else {
                    tvDub.visibility = View.GONE
                }
            } else {
                // Runs only when at least one language is non-null, which keeps languages[0] below
                // from failing on an empty list.
                if (bean.languages?.any { it != null } == true) {
                    holder.setVisible(R.id.tvLanguage, true)
                    val languages: List<String> = bean.languages?.filterNotNull() ?: listOf()
                    val languagePreference = ConfigKeys.getLanguagePreference()
                    // The preferred language wins only if the network is connected, a non-default
                    // preference exists, and its tab string matches one entry case-insensitively;
                    // otherwise two or more languages give the generic tip and a single one is
                    // shown as is, e.g. ["Hindi"] shows "Hindi".
                    val textValue = if (AppHelpers.isNetworkConnected(AppContextHelper) && languagePreference != null
                        && !languagePreference.isDefault && languages.any {
                            it.equals(context.getString(languagePreference.tabRes), true)
                        }
                    ) {
                        context.getString(languagePreference.tabRes)
                    } else if (languages.size > 1) {
                        context.getString(R.string.flim_languags_tip)
                    } else {
                        languages[0]
                    }
                    holder.setText(R.id.tvLanguage, textValue)
                } else {
                    holder.setVisible(R.id.tvLanguage, false)
                }
            }
        }

        when (bean.memberLevel) {
            1 -> {
                holder.setVisible(R.id.imgPremiumVip, false)
                AppHelper.loadResourceImage(holder.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_vip)
            }

            2 -> {
                holder.setVisible(R.id.imgPremiumVip, true)
                AppHelper.loadResourceImage(holder.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
            }

            else -> {
                holder.setVisible(R.id.imgPremiumVip, false)
            }
        }
        // Runs after the memberLevel switch, so this flag forces the premium badge on whatever
        // level chose.
        if (bean.isFilmWoolUser()) {
            holder.setVisible(R.id.imgPremiumVip, true)
            AppHelper.loadResourceImage(holder.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
        }

        //不是短剧 | 非巴西地区
        if (!isShort && !isBrazil) {
            val tvLabel = holder.getView(R.id.tv_resolution_label) as TextView

            // movieType 1 never shows the resolution label, even when indiaResolutionLabel is set.
            if (bean.movieType != null && bean.movieType == 1) {
                tvLabel.visibility = View.GONE
            } else if (bean.indiaResolutionLabel != null && bean.indiaResolutionLabel!!.isNotEmpty()) {
                tvLabel.visibility = View.VISIBLE
                tvLabel.text = bean.indiaResolutionLabel
                // Shows the shadow even when the score step hid it.
                holder.setGone(R.id.vClassificationShadow, false)
            } else {
                tvLabel.visibility = View.GONE
            }
        }
        //短剧底下部分
        if (isShort) {
            holder.setVisible(R.id.group_short, true)
            // Runs last, so short dramas hide the VIP badge set by the memberLevel and wool-user
            // steps.
            holder.setVisible(R.id.imgPremiumVip, false)
            val numberFormat = NumberFormat.getNumberInstance()
            numberFormat.maximumFractionDigits = 1
            // Heat is shown in millions with at most one fraction digit in the default locale;
            // e.g. 1,234,567 gives "1.2M", and a null heat gives "0M".
            val result = (bean.heat ?: 0L) / 1000000.0
            val heatText = numberFormat.format(result)
            val itemString = heatText + "M"
            val spannableString = SpannableString(itemString)
            // Shrinks only the trailing "M" to 10 dp: for "1.2M" the span covers index 3 to 4.
            spannableString.setSpan(AbsoluteSizeSpan(10, true), heatText.length, heatText.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_fire_num, spannableString)
            holder.setGone(R.id.vClassificationShadow, false)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Casts each item to PremiumFilmBean, so the list must hold only that type.
        val bean = data[position] as PremiumFilmBean
        return if (bean.movieType != null && bean.movieType == 4) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            createBaseViewHolder(parent, R.layout.item_normal_classification_short)
        } else {
            // Type 0 uses the layout passed to the constructor, chosen by region.
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
