/*
 * Binds category cards for a grid, choosing between a standard layout, a regional layout picked
 * once when the adapter is built, and a separate layout for items whose movieType is 4. bindItem
 * fills in the cover, score, title, language or resolution and dub labels, member badge, premium
 * countdown and heat, in that order. A countdown attaches a listener to the shared CoreUtils
 * timer, and countdownTasks remembers it per holder. Every rebind and every recycle first removes
 * the holder's listener, so a reused row never keeps a timer from its previous item.
 */
package app.adapter

import com.nornelix.daqiandy.member.VipFilmHelper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import app.util3.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import app.dispatch.AppHelpers
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.hugewaves.vidiwave.R
import app.common.CoreUtils
import java.text.NumberFormat

/**
 * The layout argument is decided during construction, so the region check runs once per adapter
 * and never switches layouts afterwards.
 */
class ClassificationAdapter(data: MutableList<CategoryHomeContent>?, val pageTag: String) :
    CategoryAdapter(
        data,
        if (RegionUtils.isBrazilOrMexico(DqApplication.app)) {
            R.layout.item_big_img_classification_brazil
        } else {
            R.layout.item_big_img_classification
        }, pageTag, corner = 8
    ) {

    // Holds at most one entry per holder: the action id and callback passed to startTimer, kept so
    // the same pair can later be handed to removeListener.
    val countdownTasks = HashMap<BaseViewHolder, Pair<Long, MemberCallback>>(0)

    // Removes the holder's entry and unregisters its callback from the shared timer; does nothing
    // when the holder has no running countdown.
    fun cancelCountdown(holder: BaseViewHolder) {
        countdownTasks.remove(holder)?.let { (actId, callback) ->
            CoreUtils.getSharedInstance().removeListener(actId, null, callback)
        }
    }

    // Detaches the countdown before the base class releases the holder, so the callback cannot
    // update views after release.
    override fun releaseHolder(holder: BaseViewHolder) {
        cancelCountdown(holder)
        super.releaseHolder(holder)
    }

    // Read once per adapter, like the layout choice in the constructor, so bindItem always agrees
    // with the layout that was inflated.
    val isBrazilRegion2 = RegionUtils.isBrazilOrMexico(DqApplication.app)

    override fun bindItem(holder: BaseViewHolder, item: CategoryHomeContent) {
        // Must run first because the holder may still be registered for the countdown of the item
        // it showed before.
        cancelCountdown(holder)
        val isTypeShort = item.movieType == 4
        item.coverImage?.let {
            AppHelper.loadTransformedImageWithDefaults(
                holder.getView(R.id.sdvItemCover),
                context,
                it,
                placeholderRes = 0,
                width = 167,
                radius = 12
            )
        }
        // The score text and the shadow behind it are shown or hidden together, so a card with no
        // score also loses the shadow.
        item.score?.let {
            holder.setText(R.id.dstvItemScore, it.toString())
            holder.setGone(R.id.dstvItemScore, false)
            holder.setGone(R.id.vClassificationShadow, false)
        } ?: run {
            holder.setGone(R.id.dstvItemScore, true)
            holder.setGone(R.id.vClassificationShadow, true)
        }
        // Resets the labels that this branch does not use; the branch below then shows only those
        // it has data for.
        if (!isTypeShort) {
            if (isBrazilRegion2) {
                holder.setVisible(R.id.tvHd, false)
                holder.setVisible(R.id.tvDub, false)
            } else {
                holder.setVisible(R.id.tvLanguage, false)
            }
        }

        //标题
        holder.setText(R.id.tv_name, item.title)
        if (!isTypeShort) {

            // The regional layout uses separate resolution and audio labels, and each one is
            // hidden when its text is null or empty.
            if (isBrazilRegion2) {
                val textHd = holder.getView<DINMittelschriftStdTextView>(R.id.tvHd)
                val textDub = holder.getView<DINMittelschriftStdTextView>(R.id.tvDub)

                if (!item.resolutionLabel.isNullOrEmpty()) {
                    textHd.visibility = View.VISIBLE
                    textHd.text = item.resolutionLabel
                } else {
                    textHd.visibility = View.GONE
                }
                if (!item.audioLabel.isNullOrEmpty()) {
                    textDub.visibility = View.VISIBLE
                    textDub.text = item.audioLabel
                } else {
                    textDub.visibility = View.GONE
                }
            } else {
                // The isNullOrEmpty check guarantees languages has at least one entry, so
                // languages[0] in the else branch below is always valid.
                if (!item.languages.isNullOrEmpty()) {
                    holder.setVisible(R.id.tvLanguage, true)
                    val languages = item.languages ?: listOf()
                    val languagePreference: LanguagePreference? = ConfigKeys.getLanguagePreference()
                    // The chosen preference wins only when it is not the default, the network is
                    // connected and the item lists that language, ignoring case. For example, a
                    // preference tab reading "Hindi" with languages ["English", "hindi"] shows
                    // "Hindi". Otherwise two or more languages show the generic tip string, and a
                    // single language is shown as it is.
                    val showLanguage = when {
                        AppHelpers.isNetworkConnected(AppContextHelper) &&
                                languagePreference != null && !languagePreference.isDefault &&
                                languages.any { it.equals(context.getString(languagePreference.tabRes), ignoreCase = true) } -> {
                            context.getString(languagePreference.tabRes)
                        }

                        languages.size > 1 -> {
                            context.getString(R.string.flim_languags_tip)
                        }

                        else -> {
                            languages[0]
                        }
                    }
                    holder.setText(R.id.tvLanguage, showLanguage)
                } else {
                    holder.setVisible(R.id.tvLanguage, false)
                }
            }
        }

        // Level 2 shows the premium badge. Level 1 loads the standard badge but leaves it hidden,
        // and any other level hides it.
        when (item.memberLevel) {
            1 -> {
                holder.setVisible(R.id.imgPremiumVip, false)
                AppHelper.loadResourceImage(holder.getView(R.id.imgPremiumVip), context, R.drawable.ic_user_name_vip)
            }
            2 -> {
                holder.setVisible(R.id.imgPremiumVip, true)
                AppHelper.loadResourceImage(holder.getView(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
            }
            else -> {
                holder.setVisible(R.id.imgPremiumVip, false)
            }
        }

        // Runs after the level check, so for these users the premium badge replaces whatever the
        // level branch chose.
        if (item.isFilmWoolUser()) {
            holder.setVisible(R.id.imgPremiumVip, true)
            AppHelper.loadResourceImage(holder.getView(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
        }


        // This lookup is null until the ViewStub has been inflated for this holder; after that the
        // inflated view is found under this id.
        val vipFirst = holder.itemView.findViewById<View>(R.id.ct_premium_first)

        var bVip = false
        // The countdown starts only for level-1 items that have a standard expiry time and a
        // positive remaining time, measured from serverTime.
        if (item.memberLevel != null && item.memberLevel == 1 && item.standardExpireTime != null &&
            VipFilmHelper.getExpireTime(item.serverTime, item.standardExpireTime!!) > 0
        ) {
            bVip = true

            // The redirect id, converted to Long, is the key the shared timer uses, and the same
            // key is later passed to removeListener.
            item.redirectId?.let { id ->
                val actId = id.toLong()
                // 布局未展开时先展开 ViewStub
                val premiumFirst = vipFirst
                    ?: holder.itemView.findViewById<ViewStub>(R.id.viewStubPremiumFirst).inflate()
                premiumFirst.visibility = View.VISIBLE
                val tvTime = holder.getView<TextView>(R.id.tv_time)

                // The mapping is stored before startTimer is called, so a later rebind or recycle
                // can always find and remove the callback.
                val callback = VipLockCallback(this, holder, premiumFirst, tvTime, 0)
                // 存映射，供释放时清理
                countdownTasks[holder] = actId to callback

                VipFilmHelper.getExpireTime(item.serverTime, item.getCurrentStandardExpireTime()!!)
                CoreUtils.getSharedInstance().startTimer(
                    actId,
                    null,
                    callback,
                    pageTag,
                    item.getCurrentStandardExpireTime()!!,
                    item.getCurrentCountdownHour()!!,
                    item.serverTime!!,
                    item.isNewPHone()
                )
            }
        }
        // Hides an inflated countdown view left over from a previous item; if the stub was never
        // inflated, there is nothing to hide.
        if (!bVip) {
            vipFirst?.visibility = View.GONE
        }

        // Type-1 movies never show this label. Otherwise the label appears only when
        // indiaResolutionLabel has text, and it also turns the shadow back on.
        if (!isTypeShort && !isBrazilRegion2) {
            val resolution = holder.getView<TextView>(R.id.tv_resolution_label)
            if (item.movieType == 1) {
                resolution.visibility = View.GONE
            } else if (!item.indiaResolutionLabel.isNullOrEmpty()) {
                resolution.visibility = View.VISIBLE
                resolution.text = item.indiaResolutionLabel
                holder.setGone(R.id.vClassificationShadow, false)
            } else {
                resolution.visibility = View.GONE
            }
        }

        // 短剧 热度
        if (item.movieType != null && item.movieType == 4) {
            holder.setVisible(R.id.group_short, true)
            holder.setVisible(R.id.imgPremiumVip, false)
            // 热度
            val format = NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 1
            }
            val heat = item.heat?.let { it / 1000000.0 } ?: 0.0
            val numberPart = format.format(heat)
            val resultString = numberPart + "M"
            val spannableString = SpannableString(resultString)
            // The number part ends just before the "M", so only that one character gets the
            // smaller 10 dp size.
            val unitStartIndex = numberPart.length
            spannableString.setSpan(
                AbsoluteSizeSpan(10, true), unitStartIndex, unitStartIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_fire_num, spannableString)
            holder.setGone(R.id.vClassificationShadow, false)
        }
    }

    // The base adapter supplies items typed as Any; every item in this adapter is expected to be a
    // CategoryHomeContent.
    override fun convert(holder: BaseViewHolder, item: Any) {
        bindItem(holder, item as CategoryHomeContent)
    }

    // Releases the holder, which also stops its countdown, when RecyclerView recycles the row.
    override fun onViewRecycled(holder: BaseViewHolder) {
        releaseHolder(holder)
    }

    // Type 1 marks short items (movieType 4), so they get their own layout and are never recycled
    // into a standard card.
    override fun getDefItemViewType(position: Int): Int {
        val isTypeShort = (data[position] as CategoryHomeContent).movieType == 4
        return if (isTypeShort) 1 else 0
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> createBaseViewHolder(parent, R.layout.item_big_img_classification_short)
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }
}
