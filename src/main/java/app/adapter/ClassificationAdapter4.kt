/*
 * Binds a list of titles into grid cards using one of three layouts: a short-video layout for
 * items of movie type 4, and for all other items a layout picked by a region check. convert fills
 * each card in a fixed order where later steps can override earlier visibility: cover, then score
 * and shadow, then region-specific labels, then member badge, then resolution label, then the heat
 * counter for short videos. getItemViewType and onCreateViewHolder use the same type-4 test as
 * convert, so isSerial matches the layout that was inflated.
 */
package app.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.UserLikeBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.hugewaves.vidiwave.R
import app.util3.AppHelper
import java.text.NumberFormat
import java.util.ArrayList
import app.dispatch.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

/**
 * The region test runs when the adapter is built, so a region change afterwards does not switch
 * this instance's layout.
 */
class ClassificationAdapter4(data: MutableList<UserLikeBean>?) :
    RecyclerAdapter<UserLikeBean, BaseViewHolder>(
        if (RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())) R.layout.item_normal_classification_brazil else R.layout.item_normal_classification,
        data
    ) {

    /**
     * Matches the constructor's layout choice so convert toggles the views that exist in that
     * layout: tvHd and tvDub in the Brazil or Mexico layout, tvLanguage otherwise.
     */
    val isBrazilOrMexico = RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())

    override fun convert(holder: BaseViewHolder, item: UserLikeBean) {
        // 1 for movie type 4, the same test getItemViewType uses; such rows come from the short
        // layout, so the non-serial branches below skip them.
        val isSerial = if (item.movieType == 4) 1 else 0
        val context = context

        val imgPremiumVip = holder.getView<ImageView>(R.id.imgPremiumVip)

        // The cover is loaded only when a vertical image URL is present; with null, nothing is
        // loaded into this holder's view.
        item.coverVerticalImage?.apply {
            AppHelper.loadTransformedImageWithDefaults(
                holder.getView<ImageView>(R.id.sdvItemCover),
                context,
                this,
                0,
                110,
                12
            )
        }

        // Score and shadow share visibility here, but the resolution-label and short-video steps
        // below can show the shadow again even when the score is null.
        if (item.score != null) {
            holder.setText(R.id.dstvItemScore, item.score.toString())
            holder.setGone(R.id.dstvItemScore, false)
            holder.setGone(R.id.vClassificationShadow, false)
        } else {
            holder.setGone(R.id.dstvItemScore, true)
            holder.setGone(R.id.vClassificationShadow, true)
        }

        // Hides the region's label views first; the matching branch below shows them again only
        // when it has text for them.
        if (isSerial == 0) {
            if (isBrazilOrMexico) {
                holder.setVisible(R.id.tvHd, false)
                holder.setVisible(R.id.tvDub, false)
            } else {
                holder.setVisible(R.id.tvLanguage, false)
            }
        }
        holder.setText(R.id.tv_name, item.title)
        if (isSerial == 0) {
            if (isBrazilOrMexico) {
                val tvHd = holder.getView<DINMittelschriftStdTextView>(R.id.tvHd)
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
                if (!item.languages.isNullOrEmpty()) {
                    holder.setVisible(R.id.tvLanguage, true)
                    val languages = item.languages ?: emptyList()
                    val systemBean = ConfigKeys.getLanguagePreference()
                    // The preference wins only when the network is connected, the preference is
                    // non-default, and its tab label matches one of the title's languages ignoring
                    // case. For example, languages ["Hindi", "Tamil"] with a preference labelled
                    // "tamil" show "tamil". With no match, those two languages show the
                    // multi-language tip, and ["Hindi"] alone shows "Hindi".
                    val displayText = when {
                        AppHelpers.isNetworkConnected(AppContextHelper) && systemBean != null && !systemBean.isDefault &&
                                languages.any {
                                    it.equals(
                                        context.getString(systemBean.tabRes), true
                                    )
                                } -> context.getString(systemBean.tabRes)

                        // The isNullOrEmpty check above ensures at least one entry, so
                        // languages[0] cannot be out of range.
                        languages.size > 1 -> context.getString(R.string.flim_languags_tip)
                        else -> languages[0]
                    }
                    holder.setText(R.id.tvLanguage, displayText)
                } else {
                    holder.setVisible(R.id.tvLanguage, false)
                }

            }
        }

        // Level 2 shows the premium badge; level 1 and any other level leave the badge hidden.
        when (item.memberLevel) {
            1 -> {
                holder.setVisible(R.id.imgPremiumVip, false)
                AppHelper.loadResourceImage(imgPremiumVip, context, R.drawable.ic_user_name_vip)
            }

            2 -> {
                holder.setVisible(R.id.imgPremiumVip, true)
                AppHelper.loadResourceImage(
                    imgPremiumVip,
                    context,
                    R.drawable.ic_user_name_premium_vip
                )
            }

            else -> {
                holder.setVisible(R.id.imgPremiumVip, false)
            }
        }

        // Runs after the level switch, so it shows the premium badge whatever the member level is.
        if (item.isFilmWoolUser()) {
            holder.setVisible(R.id.imgPremiumVip, true)
            AppHelper.loadResourceImage(imgPremiumVip, context, R.drawable.ic_user_name_premium_vip)
        }

        // Applies only to non-serial items in the non-Brazil layout. Movie type 1 never shows a
        // resolution label; other types show indiaResolutionLabel when present and force the
        // shadow visible behind it.
        if (isSerial == 0 && !isBrazilOrMexico) {
            val tvResolutionLabel = holder.getView<TextView>(R.id.tv_resolution_label)
            if (item.movieType == 1) {
                tvResolutionLabel.visibility = View.GONE
            } else {
                if (!item.indiaResolutionLabel.isNullOrEmpty()) {
                    tvResolutionLabel.visibility = View.VISIBLE
                    tvResolutionLabel.text = item.indiaResolutionLabel
                    holder.setGone(R.id.vClassificationShadow, false)
                } else {
                    tvResolutionLabel.visibility = View.GONE
                }
            }
        }

        // Short-video rows hide the member badge, undoing the earlier badge steps, and always show
        // the shadow.
        if (isSerial != 0) {
            holder.setVisible(R.id.group_short, true)
            holder.setVisible(R.id.imgPremiumVip, false)
            val million = 1000000.0
            val numberFormat = NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 1
            }
            // Heat is shown in millions with at most one fraction digit in the default locale. For
            // example, heat 1,234,567 becomes 1.234567 and formats as "1.2", or "1,2" in a
            // comma-decimal locale; null heat gives "0".
            val heatText = numberFormat.format((item.heat?.toDouble()?.div(million)) ?: 0.0)
            val result = AppHelpers.concatPair(heatText, "M")
            val spannableString = SpannableString(result)
            // The 10 dp span covers the single character right after the number text, which is the
            // "M" only if concatPair places it directly after heatText.
            val size = heatText.length
            spannableString.setSpan(
                AbsoluteSizeSpan(10, true),
                size,
                size + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_fire_num, spannableString)
            holder.setGone(R.id.vClassificationShadow, false)
        }
    }

    /**
     * Uses the same type-4 test as convert; position must be within data.
     */
    override fun getItemViewType(position: Int): Int =
        if (data[position].movieType == 4) 1 else 0

    /**
     * View type 1 gets the short layout; type 0 falls back to the layout chosen in the
     * constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == 1) {
            createBaseViewHolder(parent, R.layout.item_normal_classification_short)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
}
