/*
 * Binds CategoryHomeContent items to ranked cards showing cover, score, rank badge, online count,
 * language or resolution labels and member badges, with items of movieType 4 using a separate
 * short layout that shows a heat figure. The region check, made once at construction, picks both
 * the base layout and which label views convert touches. For standard-member items whose expiry is
 * still ahead, convert inflates a premium panel and registers a countdown callback with
 * VipFilmHelper, recording it in pendingCountdowns under the holder. cancelCountdown drops that
 * entry at the start of every convert and in onViewRecycled, so a holder being rebound or recycled
 * first unregisters its previous item's listener. getDefItemViewType and onCreateDefViewHolder
 * agree that view type 1 means movieType 4.
 */
package app.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import app.common.CoreUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.hugewaves.vidiwave.R
import app.util3.loadResourceImage
import app.util3.AppHelper.loadTransformedImageWithDefaults
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import animation.AnimationStateRef
import com.nornelix.daqiandy.member.VipFilmHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

/**
 * The base layout is chosen once by region when the adapter is built; sourceName is passed through
 * unchanged to every countdown started in convert.
 */
class OnlineClassificationAdapter(
    list: MutableList<CategoryHomeContent>?,
    val sourceName: String
) :
    RecyclerAdapter<CategoryHomeContent, BaseViewHolder>(
        if (RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())) R.layout.item_online_classification_brazil else R.layout.item_online_classification,
        list
    ) {

    /**
     * Maps each holder to Pair(movie id as Long, MemberCallback). A holder has an entry only
     * while its countdown listener is registered with the VIP helper.
     */
    val pendingCountdowns: AnimationStateRef =
        AnimationStateRef(0)
    /**
     * Uses the same check as the layout choice, so convert only looks up views (tvHd and tvDub, or
     * tvLanguage and tv_resolution_label) that the chosen layout is expected to have.
     */
    val isBrazil: Boolean =
        RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())

    /**
     * Unregisters the countdown listener held for this holder, if any. A holder without an entry
     * returns at once, so calling this twice or on a fresh holder does nothing. The casts rely on
     * every entry being the Pair of Long id and MemberCallback stored in convert.
     */
    fun cancelCountdown(
        holder: BaseViewHolder
    ) {
        val countdown = pendingCountdowns.remove(holder) as Pair<*, *>?
            ?: return
        VipFilmHelper.instance.removeListener(
            (countdown.first as Number).toLong(),
            null,
            countdown.second as MemberCallback
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CategoryHomeContent
    ) {
        // The holder may still carry a countdown for the item it showed before; it is cleared
        // first, and the new item registers its own further down if it qualifies.
        cancelCountdown(holder)
        // Type 1 for movieType 4 matches getDefItemViewType, so contentType 1 always runs on the
        // short layout.
        val contentType =
            if (item.movieType == 4) 1 else 0
        val sdvItemCover =
            holder.getView<ImageView>(R.id.sdvItemCover)
        item.coverImage?.let {
            loadTransformedImageWithDefaults(
                sdvItemCover,
                context,
                it,
                0,
                110,
                12
            )
        }
        val score = item.score
        // Score and shadow are shown or hidden together here; later steps can show the shadow
        // again for a resolution label or a short item even when the score is null.
        if (score != null) {
            holder.setText(
                R.id.dstvItemScore,
                score.toString() + ""
            )
            holder.setGone(
                R.id.dstvItemScore,
                false
            )
            holder.setGone(
                R.id.vClassificationShadow,
                false
            )
        } else {
            holder.setGone(R.id.dstvItemScore, true)
            holder.setGone(R.id.vClassificationShadow, true)
        }
        val brazil = isBrazil
        // For long-form items the region labels start hidden and are shown again below only when
        // the item has values for them.
        if (contentType == 0) {
            if (brazil) {
                holder.setVisible(
                    R.id.tvHd,
                    false
                )
                holder.setVisible(
                    R.id.tvDub,
                    false
                )
            } else {
                holder.setVisible(
                    R.id.tvLanguage,
                    false
                )
            }
        }
        holder.setText(
            R.id.tv_name,
            item.title
        )
        val ivRank = holder.getView<ImageView>(R.id.iv_rank)
        // Positions 0 to 5 get badges rank1 to rank6, so the third row (position 2) shows
        // ic_online_rank3; any later position clears the background so a reused view does not keep
        // an old badge.
        when (holder.bindingAdapterPosition) {
            0 -> ivRank.setBackgroundResource(R.drawable.ic_online_rank1)
            1 -> ivRank.setBackgroundResource(R.drawable.ic_online_rank2)
            2 -> ivRank.setBackgroundResource(R.drawable.ic_online_rank3)
            3 -> ivRank.setBackgroundResource(R.drawable.ic_online_rank4)
            4 -> ivRank.setBackgroundResource(R.drawable.ic_online_rank5)
            5 -> ivRank.setBackgroundResource(R.drawable.ic_online_rank6)
            else -> ivRank.setBackgroundResource(0)
        }
        // Counts above 1000 are divided by 1000, rounded up to one decimal and suffixed with k:
        // 12341 gives 12.341, then 12.4, shown as 12.4k, and 2000 shows as 2.0k. Exactly 1000
        // stays 1000.
        if (item.onlineUsers != null) {
            val onlineUsers: Long = item.onlineUsers!!
            val users = BigDecimal(onlineUsers)
            holder.setText(
                R.id.tv_online_num,
                if (onlineUsers > 1000L) users.divide(
                    BigDecimal(1000)
                )
                    .setScale(1, RoundingMode.CEILING)
                    .toFloat().toString() + "k" else onlineUsers.toString() + ""
            )
        }
        if (contentType == 0) {
            if (brazil) {
                val tvHd =
                    holder.getView<DINMittelschriftStdTextView>(R.id.tvHd)
                val tvDub =
                    holder.getView<DINMittelschriftStdTextView>(R.id.tvDub)
                // Each label is shown only with a non-empty value and is otherwise removed from
                // layout.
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
            } else if (!item.languages.isNullOrEmpty()) {
                holder.setVisible(
                    R.id.tvLanguage,
                    true
                )
                val languages =
                    item.languages ?: emptyList()
                val languagePreference =
                    ConfigKeys.getLanguagePreference()
                // Prefer the user's chosen language when the item offers it
                val languageText =
                    if (CoreUtils.isNetworkConnected(AppContextHelper) &&
                        languagePreference != null && !languagePreference.isDefault &&
                        languages.any { language ->
                            language.equals(
                                context.getString(
                                    languagePreference.tabRes
                                ), true
                            )
                        }
                    ) {
                        context.getString(languagePreference.tabRes)
                    } else if (languages.size > 1) {
                        // Without a matching preference, several languages collapse to the generic
                        // tip string and a single one is shown as is; index 0 is reachable only
                        // because the enclosing check requires a non-empty list.
                        context.getString(R.string.flim_languags_tip)
                    } else {
                        languages[0]
                    }
                holder.setText(
                    R.id.tvLanguage,
                    languageText
                )
            } else {
                holder.setVisible(
                    R.id.tvLanguage,
                    false
                )
            }
        }
        // Level 1 loads the standard VIP image but keeps the badge hidden; only level 2 shows it,
        // with the premium image.
        val memberLevel = item.memberLevel
        when {
            memberLevel != null && memberLevel == 1 -> {
                // Standard Member
                holder.setVisible(
                    R.id.imgPremiumVip,
                    false
                )
                loadResourceImage(
                    holder.getView<ImageView>(R.id.imgPremiumVip),
                    context,
                    R.drawable.ic_user_name_vip
                )
            }

            memberLevel != null && memberLevel == 2 -> {
                // Premium Member
                holder.setVisible(
                    R.id.imgPremiumVip,
                    true
                )
                loadResourceImage(
                    holder.getView<ImageView>(R.id.imgPremiumVip),
                    context,
                    R.drawable.ic_user_name_premium_vip
                )
            }

            else -> {
                // Non-member / Undefined
                holder.setVisible(
                    R.id.imgPremiumVip,
                    false
                )
            }
        }
        // Runs after the member-level choice, so a film wool user always ends with the premium
        // badge visible whatever the member level.
        if (item.isFilmWoolUser()) {
            // Film Wool User
            holder.setVisible(
                R.id.imgPremiumVip,
                true
            )
            loadResourceImage(
                holder.getView<ImageView>(R.id.imgPremiumVip),
                context,
                R.drawable.ic_user_name_premium_vip
            )
        }
        // Null while the panel is not present in this item view; it is inflated below only when a
        // countdown is actually needed.
        val premiumFirst =
            holder.itemView.findViewById<View?>(R.id.ct_premium_first)
        val memberLevel1 = item.memberLevel
        var handled = false
        // A countdown needs member level 1, a standard expiry, a positive value from getExpireTime
        // and a non-null redirectId; if any is missing, handled stays false and the panel is
        // hidden below.
        if (memberLevel1 != null && memberLevel1 == 1 && item.standardExpireTime != null) {
            val vipHelper = VipFilmHelper.instance
            val expireTime: Long = VipFilmHelper.getExpireTime(
                item.serverTime,
                item.standardExpireTime!!
            )
            if (expireTime > 0L) {
                val movieId = item.redirectId
                if (movieId != null) {
                    val id = movieId
                    // The stub is inflated only when the panel is not already present in this item
                    // view.
                    val ctPremiumFirst =
                        premiumFirst ?: holder.itemView
                            .findViewById<ViewStub>(R.id.viewStubPremiumFirst)
                            .inflate()
                    ctPremiumFirst.visibility = View.VISIBLE
                    val tvTime = holder.getView<TextView>(R.id.tv_time)
                    // This same callback instance is stored with the id before the timer starts,
                    // so cancelCountdown can later hand exactly it back to removeListener.
                    val callback = VipLockCallback(
                        this,
                        holder,
                        ctPremiumFirst,
                        tvTime,
                        6
                    )
                    pendingCountdowns.put(
                        holder, Pair(id.toLong(), callback)
                    )
                    val timerHelper = VipFilmHelper.instance
                    // The remaining time is computed here but its result is not used
                    VipFilmHelper.getExpireTime(
                        item.serverTime,
                        item.getCurrentStandardExpireTime()!!
                    )
                    // The current expiry, countdown hour and server time are asserted non-null
                    // here; a null in any of them throws NullPointerException while binding.
                    timerHelper.startTimer(
                        id.toLong(),
                        null,
                        callback,
                        sourceName,
                        item.getCurrentStandardExpireTime()!!,
                        item.getCurrentCountdownHour()!!,
                        item.serverTime!!,
                        item.isNewPHone()
                    )
                    handled = true
                }
            }
        }
        // A reused holder may have shown the panel for a previous item, so it is hidden whenever
        // this item started no countdown.
        if (!handled) {
            premiumFirst?.visibility = View.GONE
        }
        // On non-Brazil long-form cards, movieType 1 never shows the resolution label; other items
        // show it when present and then also show the shadow, even if the score hid it.
        if (contentType == 0 && !brazil) {
            val routeLabel =
                holder.getView<TextView>(R.id.tv_resolution_label)
            if (item.movieType == 1) {
                routeLabel.visibility = View.GONE
            } else if (!item.indiaResolutionLabel.isNullOrEmpty()) {
                routeLabel.visibility = View.VISIBLE
                routeLabel.text = item.indiaResolutionLabel
                holder.setGone(
                    R.id.vClassificationShadow,
                    false
                )
            } else {
                routeLabel.visibility = View.GONE
            }
        }
        // Short items show their group and always hide the member badge set above. Heat is shown
        // in millions with at most one fraction digit in the default locale's format: 2345678
        // becomes 2.345678 and is shown as 2.3, while a null heat shows 0.
        if (contentType != 0) {
            holder.setVisible(
                R.id.group_short,
                true
            )
            holder.setVisible(
                R.id.imgPremiumVip,
                false
            )
            val nf =
                NumberFormat.getNumberInstance()
            nf.maximumFractionDigits = 1
            val text = item.heat?.div(1000000.0)
                ?.let { nf.format(it) } ?: nf
                .format(0.0)
            holder.setText(
                R.id.tv_fire_num,
                SpannableString(CoreUtils.concatPair(text, "M")).apply {
                    // The span starts at text.length and covers one character, sizing the M that
                    // follows the number at 10dp.
                    setSpan(
                        AbsoluteSizeSpan(
                            10,
                            true
                        ),
                        text.length,
                        text.length + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
            // Short cards always show the shadow, whether or not a score exists.
            holder.setGone(
                R.id.vClassificationShadow,
                false
            )
        }
    }

    /**
     * Drops the countdown listener before the view goes back to the pool, so a recycled holder
     * cannot receive ticks for an item it no longer shows.
     */
    override fun onViewRecycled(
        holder: BaseViewHolder
    ) {
        cancelCountdown(holder)
        super.onViewRecycled(holder)
    }

    /**
     * A null movieType falls into type 0, the long-form card.
     */
    override fun getDefItemViewType(
        position: Int
    ): Int {
        val item =
            data[position] as CategoryHomeContent
        return if (item.movieType != null && item.movieType == 4) 1 else 0
    }

    /**
     * Type 1 gets the short layout; every other type uses the region layout passed to the
     * constructor.
     */
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return if (viewType == 1) createBaseViewHolder(
            parent,
            R.layout.item_online_classification_short
        ) else super.onCreateDefViewHolder(
            parent,
            viewType
        )
    }
}
