/*
 * Binds CategoryHomeContent entries into a BaseQuickAdapter list, using a regular card layout
 * (chosen by region) or a short-drama layout for movieType 4 when shortEnabled is set.
 * getDefItemViewType maps each position to view type 1 or 0, onCreateDefViewHolder inflates the
 * matching layout, and convert passes each item to bindItem. bindItem fills the cover, score,
 * language or resolution labels and member badge, and for eligible level-1 items starts a
 * countdown through VipFilmHelper, recording the holder's redirect id and callback in
 * holderTimers. cancelTimer removes that entry and unregisters the listener; it runs at the start
 * of each bindItem and on recycle, so a reused holder drops its earlier countdown listener before
 * a new one is registered.
 */
package app.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.hugewaves.vidiwave.R
import app.common.CoreUtils
import java.text.NumberFormat
import app.util3.AppHelper

/**
 * 分类内容列表适配器。
 * shortEnabled 为 true 时，movieType 为 4 的条目使用短剧布局。
 */
open class CategoryAdapter(
    list: List<Any?>?,
    @LayoutRes layoutId: Int?,
    val vipFilmTimerName: String,
    val shortEnabled: Boolean,
    val corner: Int = 12
) : RecyclerAdapter<Any, BaseViewHolder>(
    layoutId ?: if (RegionUtils.isBrazilOrMexico(AppContextHelper.app)) R.layout.item_normal_classification_brazil
    else R.layout.item_normal_classification,
    list as MutableList<Any>?
) {

    /**
     * Secondary constructor without shortEnabled: it passes true, so callers using it get the
     * short-drama layout for movieType 4 items, and layoutId defaults to null, which selects the
     * region-based default layout.
     */
    constructor(
        list: List<Any?>?,
        @LayoutRes layoutId: Int? = null,
        vipFilmTimerName: String,
        corner: Int = 12
    ) : this(list, layoutId, vipFilmTimerName, true, corner)

    /**
     * Maps each holder with a running countdown to its redirect id and callback, so cancelTimer
     * can unregister exactly that listener; bindItem adds entries and cancelTimer removes them.
     */
    val holderTimers = HashMap<BaseViewHolder, Pair<Long, MemberCallback>>(0)

    /**
     * Computed once with the same region test used for the default layout, so the label branches
     * in bindItem address the views that layout has (tvHd/tvDub versus tvLanguage).
     */
    val isBrazilRegion = RegionUtils.isBrazilOrMexico(AppContextHelper.app)

    /**
     * Cancels any countdown left on this holder first because holders are reused; showShort is
     * true only when shortEnabled is set and movieType equals 4, the same test getDefItemViewType
     * uses, so the short layout is the one being filled.
     */
    open fun bindItem(holder: BaseViewHolder, item: CategoryHomeContent) {
        cancelTimer(holder)
        val showShort = shortEnabled && item.movieType == 4
        with(item) {
            //封面图片
            coverImage?.let {
                // Loads the cover with the adapter's corner radius (12 unless given); when
                // coverImage is null the image view is not touched.
                AppHelper.loadTransformedImageWithDefaults(
                    holder.getView<ImageView>(
                        R.id.sdvItemCover
                    ), context, it, 0, 110, corner
                )

            }
            //评分
            score?.let {
                // A score shows the text and its shadow overlay; no score hides both, though the
                // resolution label or the short layout may show the shadow again further down.
                holder.setText(R.id.dstvItemScore, it.toString())
                holder.setGone(R.id.dstvItemScore, false)
                holder.setGone(R.id.vClassificationShadow, false)
            } ?: let{
                holder.setGone(R.id.dstvItemScore, true)
                holder.setGone(R.id.vClassificationShadow, true)
            }
            //语言标签：巴西布局为 tvHd、tvDub，其他布局为 tvLanguage
            if (!showShort) {
                // Language tags are hidden up front so a recycled holder starts clean; the when
                // block below shows them again only when there is data for them.
                if (isBrazilRegion) {
                    holder.setVisible(R.id.tvHd, false)
                    holder.setVisible(R.id.tvDub, false)
                } else {
                    holder.setVisible(R.id.tvLanguage, false)
                }
            }
            holder.setText(R.id.tv_name, title)
            when {
                !showShort && isBrazilRegion -> {
                    val tvHd: DINMittelschriftStdTextView = holder.getView(R.id.tvHd)
                    val tvDub: DINMittelschriftStdTextView = holder.getView(R.id.tvDub)
                    // Each label is shown only when its text is non-empty; otherwise it is GONE
                    // and takes no space.
                    if (!item.resolutionLabel.isNullOrEmpty() && item.resolutionLabel!!.length > 0) {
                        tvHd.visibility = View.VISIBLE
                        tvHd.text = item.resolutionLabel
                    } else {
                        tvHd.visibility = View.GONE
                    }
                    if (!item.audioLabel.isNullOrEmpty() && item.audioLabel!!.length > 0) {
                        tvDub.visibility = View.VISIBLE
                        tvDub.text = item.audioLabel
                    } else {
                        tvDub.visibility = View.GONE
                    }
                }
                !showShort -> {
                    if (!languages.isNullOrEmpty()) {
                        holder.setVisible(R.id.tvLanguage, true)
                        // The preferred language is shown only when the network check passes, a
                        // non-default preference exists and one of the item's languages equals
                        // that preference's tab string ignoring case, so a preference string
                        // "English" matches "english"; otherwise more than one language shows the
                        // multi-language tip and a single language shows that language.
                        val selectLanguage = ConfigKeys.getLanguagePreference()
                        //所选语言在片源语言中时提示该语言，否则提示多语言或唯一的语言
                        if (CoreUtils.isNetworkConnected(AppContextHelper) && selectLanguage != null && !selectLanguage.isDefault && (item.languages?.any { item ->
                                item.equals(context.getString(selectLanguage.tabRes), ignoreCase = true)
                            } == true)
                        ) {
                            holder.setText(
                                R.id.tvLanguage, context.getString(selectLanguage.tabRes)
                            )
                        } else {
                            if (item.languages?.size!! > 1) {
                                holder.setText(
                                    R.id.tvLanguage, context.getString(R.string.flim_languags_tip)
                                )
                            } else {
                                holder.setText(
                                    R.id.tvLanguage, item.languages?.get(0)
                                )
                            }
                        }

                    } else {
                        holder.setVisible(R.id.tvLanguage, false)
                    }
                }
            }

            //memberLevel：imgPremiumVip
            when (item.memberLevel) {
                // Level 1 keeps the badge hidden while loading the standard icon into it, level 2
                // shows the premium icon, and any other level hides the badge.
                1 -> {
                    holder.setVisible(R.id.imgPremiumVip, false)
                    AppHelper.loadResourceImage(
                        holder.getView(R.id.imgPremiumVip), context, R.drawable.ic_user_name_vip
                    )
                }

                2 -> {
                    holder.setVisible(R.id.imgPremiumVip, true)
                    AppHelper.loadResourceImage(
                        holder.getView(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip
                    )
                }

                else -> holder.setVisible(R.id.imgPremiumVip, false)
            }
            // isFilmWoolUser overrides the level result and shows the premium icon.
            if (item.isFilmWoolUser()) {
                holder.setVisible(R.id.imgPremiumVip, true)
                AppHelper.loadResourceImage(
                    holder.getView(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip
                )
            }
            // ct_premium_first exists only after the ViewStub has been inflated once; before that
            // it is null and the stub is inflated on demand below.
            val ctPremiumFirst = holder.itemView.findViewById<View>(R.id.ct_premium_first)
            // A countdown starts only for level 1 items whose standardExpireTime, measured from
            // serverTime, is still positive, and only when redirectId converts to a Long.
            if (item.memberLevel == 1 && item.standardExpireTime != null &&
                VipFilmHelper.getExpireTime(item.serverTime, item.standardExpireTime!!) > 0L
            ) {
                // 会员未过期且有跳转 id 时显示倒计时
                item.redirectId?.toLong()?.let { redirectId ->
                    val viewPremiumFirst = ctPremiumFirst ?: holder.itemView.findViewById<ViewStub>(R.id.viewStubPremiumFirst).inflate()
                    viewPremiumFirst.visibility = View.VISIBLE
                    val tvTime = holder.getView<TextView>(R.id.tv_time)
                    val callback: MemberCallback = VipLockCallback(
                        this@CategoryAdapter, holder, viewPremiumFirst, tvTime, 5
                    )

                    // Recorded before starting so cancelTimer, on rebind or recycle, can remove
                    // this listener under the same redirect id.
                    holderTimers.put(holder, Pair(redirectId, callback))

                    VipFilmHelper.getExpireTime(item.serverTime, item.getCurrentStandardExpireTime()!!)
                    // Registers the callback under the redirect id and this adapter's timer name;
                    // the non-null assertions throw if the current expiry, countdown hour or
                    // serverTime is missing.
                    VipFilmHelper.instance.startTimer(
                        redirectId, eid = null,
                        listener =  callback ,
                        name = vipFilmTimerName,
                        initialTime = item.getCurrentStandardExpireTime()!!,
                        memberDeadline = item.getCurrentCountdownHour()!!,
                        secondsRemaining = item.serverTime!!,
                        isAccountAutoPause =  item.isNewPHone()
                    )
                }
            } else {
                // Hides an already inflated countdown view so a recycled holder does not show
                // another item's timer.
                ctPremiumFirst?.visibility = View.GONE
            }

            //非巴西布局：分辨率标签
            if (!showShort && !isBrazilRegion) {
                // Regular non-region layout: the label shows for any movieType other than 1 that
                // has a non-empty indiaResolutionLabel, and in that case the shadow is shown too.
                val tvResolutionLabel = holder.getView<TextView>(R.id.tv_resolution_label)
                if (item.movieType != 1 && !item.indiaResolutionLabel.isNullOrEmpty()){
                    tvResolutionLabel.visibility = View.VISIBLE
                    tvResolutionLabel.text = item.indiaResolutionLabel
                    holder.setGone(R.id.vClassificationShadow, false)
                }else{
                    tvResolutionLabel.visibility = View.GONE
                }
            }

            /**
             * 短剧新布局
             */
            //若不符合短剧条件，default visible == true
            if (!showShort){
                // Non-short items stop here; group_short is hidden explicitly only when
                // shortEnabled is false, otherwise it keeps the visibility its layout gives it.
                if(!shortEnabled){
                    holder.setVisible(R.id.group_short, false)
                }
                return
            }
            // Short layout shows its group and always hides the VIP badge.
            holder.setVisible(R.id.group_short, true)
            holder.setVisible(R.id.imgPremiumVip,false)
            var numberFormat: NumberFormat =
                NumberFormat.getNumberInstance()
            numberFormat.maximumFractionDigits = 1
            // Heat is shown in millions with at most one fraction digit in the default locale:
            // 3,460,000 becomes 3.46 and formats as "3.5"; a null heat formats as "0".
            val heatStr = numberFormat.format(item.heat?.div(1E06) ?: 0.0)
            val spanStr  = SpannableString(CoreUtils.concatPair(heatStr, "M"))
            val absoluteSizeSpan = AbsoluteSizeSpan(10, true)
            // The span covers the single character after heatStr and renders it at 10dp; for
            // heatStr "3.5" that is the range 3 to 4.
            spanStr.setSpan(absoluteSizeSpan, heatStr.length, heatStr.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_fire_num, spanStr)
            holder.setGone(R.id.vClassificationShadow, false)
        }

    }

    /**
     * Overridable release hook: stops the holder's countdown, then runs the base recycle logic;
     * super.onViewRecycled here targets the base class, so it does not loop back through this
     * class's override.
     */
    open fun releaseHolder(holder: BaseViewHolder) {
        cancelTimer(holder)
        super.onViewRecycled(holder)
    }

    /**
     * No-op when the holder has no recorded timer; otherwise removes the entry and unregisters its
     * callback under that redirect id.
     */
    fun cancelTimer(holder: BaseViewHolder) {
        val pair = holderTimers.remove(holder) ?: return
        VipFilmHelper.instance.removeListener(pair.first, null, pair.second)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item is cast to CategoryHomeContent; any other type throws ClassCastException.
        bindItem(holder, item as CategoryHomeContent)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        releaseHolder(holder)
    }

    /**
     * View type 1 selects the short layout and is used only when shortEnabled; like convert, it
     * expects each data entry to be a CategoryHomeContent.
     */
    override fun getDefItemViewType(position: Int): Int =
        if (shortEnabled) {
            val movieType = (data[position] as CategoryHomeContent).movieType
            if (movieType == 4) 1 else 0
        }else{
            0
        }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 1 inflates the short layout; any other type uses the layout passed to the base
        // constructor.
        return if (viewType == 1){
           createBaseViewHolder(parent,R.layout.item_normal_classification_short )
       }else {
            super.onCreateDefViewHolder(parent, viewType)
       }
    }
}
