/*
 * Binds film cards in a BaseQuickAdapter list. Every full bind follows the same steps: cast the
 * item, fill the cover and title, set the unlock, quality or language labels, pick the member
 * badge, then maybe start a countdown. The countdown starts only for member-level-1 items whose
 * standard expiry has not passed. It registers a callback with the shared CoreUtils instance and
 * records that callback in two maps. cancelCountdown has to run before a holder gets a new timer,
 * so a recycled holder never stays subscribed to the previous item's countdown. The payload
 * overload only refreshes the watchlist state icon.
 */
package app.adapter

import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.app.AppContextHelper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CategoryContentBean
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.bean.WatchLib
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers
import app.util3.AppHelper
import app.common.CoreUtils
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import java.text.NumberFormat

/**
 * Film list adapter; viewType selects the item kind:
 * 0 film language items, 1 category content, any other value watchlist entries.
 */
class FilmListAdapter(layoutResId: Int, list: MutableList<Any?>?, val viewType: Int) :
    RecyclerAdapter<Any?, BaseViewHolder>(layoutResId, list) {

    /**
     * Latest countdown callback per adapter position, keyed by the holder's
     * absoluteAdapterPosition at bind time. Only the secondary constructor creates it. Every
     * countdown branch dereferences it with !!, so it must be non-null before any level-1 item
     * with a live expiry is bound.
     */
    var countdownCache: ArrayMap<Int, MemberCallback>? = null
    // Maps each holder to the id and callback of its running countdown, so the listener can be
    // detached when the holder is rebound.
    val countdownTasks = HashMap<BaseViewHolder, Pair<Long, MemberCallback>>(0)

    // Does nothing for a holder without a countdown.
    private fun cancelCountdown(holder: BaseViewHolder) {
        // The entry is removed from the map first. The same id and callback that were given to
        // startTimer are then passed to removeListener, so only this holder's listener is
        // detached.
        countdownTasks.remove(holder)?.let { (id, callback) -> CoreUtils.getSharedInstance().removeListener(id, null, callback) }
    }

    /**
     * Sets the film-language item layout and view type 0, and is the only place countdownCache is
     * created. The primary constructor leaves it null.
     */
    constructor(list: ArrayList<Any?>?) : this(R.layout.layout_film_language_item, list, 0) {
        countdownCache = ArrayMap(0)
    }

    /**
     * Performs a full bind. Each view-type branch casts item with `as`, so a null item or one of
     * another class throws instead of binding. Holders are recycled, so each branch resets every
     * view it toggles rather than relying on layout defaults.
     */
    override fun convert(holder: BaseViewHolder, item: Any?) {
        when(viewType){
            0 ->{
                holder.let {
                    val homeHotBean = item as FilmLanguageItem
                    val timerCallbackCache = countdownCache
                    // The cover falls back from the vertical to the horizontal image, then to an
                    // empty path, and is loaded at width 110.
                    AppHelper.loadTransformedImageWithDefaults(it.getView<ImageView>(R.id.sdvItemCover), context,homeHotBean.coverVerticalImage ?: homeHotBean.coverHorizontalImage ?: "",
                        width = 110)
                    with(homeHotBean) {
                        // Score text and its shadow are shown together and hidden together when
                        // the score is null.
                        if (this.score != null) {
                            it.setText(R.id.dstvItemScore, this.score.toString())
                            it.setGone(R.id.dstvItemScore, false)
                            it.setGone(R.id.vClassificationShadow, false)
                        } else {
                            it.setGone(R.id.dstvItemScore, true)
                            it.setGone(R.id.vClassificationShadow, true)
                        }

                    }

                    it.setText(R.id.tvItemUpdate, homeHotBean.title)

                    // A null language list becomes empty, so the later size checks need no null
                    // handling.
                    val dataList = item.languages ?: emptyList()

                    // Both labels are reset to invisible first. Only the branches below turn them
                    // back on, so a recycled holder does not keep the previous item's label.
                    it.setVisible(R.id.tvUnlock, false)
                    it.setVisible(R.id.tvLanguage, false)
                    // Only an explicit true counts as unlocked; null behaves like false. Unlocked
                    // items hide the HD and dub labels.
                    if (homeHotBean.unlockPlayback == true){
                        it.setVisible(R.id.tvUnlock, true)
                        it.setGone(R.id.tvHd, true)
                        it.setGone(R.id.tvDub, true)
                    }else {
                        // In this region the resolution and audio labels replace the language
                        // label, which stays invisible from the reset above.
                        if(RegionUtils.isBrazilOrMexico(context)){
                            val view = it.getView<DINMittelschriftStdTextView>(R.id.tvHd)
                            val view1 = it.getView<DINMittelschriftStdTextView>(R.id.tvDub)
                            if (!homeHotBean.resolutionLabel.isNullOrEmpty()) {
                                view?.visibility = View.VISIBLE
                                view.text = homeHotBean.resolutionLabel
                            } else {
                                view?.visibility = View.GONE
                            }
                            if (!homeHotBean.audioLabel.isNullOrEmpty()) {
                                view1?.visibility = View.VISIBLE
                                view1.text = homeHotBean.audioLabel
                            } else {
                                view1?.visibility = View.GONE
                            }
                        }else {
                            // Only a non-empty language list shows tvLanguage, so dataList1[0]
                            // below always has an element.
                            if (!dataList.isNullOrEmpty()) {
                                it.setVisible(R.id.tvLanguage, true)
                                val dataList1 = item.languages ?: emptyList()

                                // The label is chosen as follows. If the device is offline, or
                                // there is no preference, or the preference is the default, the
                                // item shows the generic tip when it has more than one language,
                                // otherwise its single language. Example: languages ["English",
                                // "Hindi"] with a non-default preference whose tab string is
                                // "hindi" matches ignoring case, so "hindi" is shown. With the
                                // same languages and no match, the tip is shown. With only
                                // ["English"] and no match, "English" is shown.
                                val currentPreference = ConfigKeys.getLanguagePreference()

                                val languageToDisplay = when {
                                    !AppHelpers.isNetworkConnected(AppContextHelper) || currentPreference == null || currentPreference.isDefault -> {
                                        if (dataList1.size > 1) context.getString(R.string.flim_languags_tip) else dataList1[0]
                                    }

                                    // currentPreference is non-null here because the first branch
                                    // already caught null. The comparison ignores case.
                                    dataList1.any {
                                        it.equals(
                                            context.getString(currentPreference.tabRes),
                                            true
                                        )
                                    } -> {
                                        context.getString(currentPreference.tabRes)
                                    }

                                    else -> {
                                        if (dataList1.size > 1) context.getString(R.string.flim_languags_tip) else dataList1[0]
                                    }
                                }
                                it.setText(R.id.tvLanguage, languageToDisplay)

                            } else {
                                it.setVisible(R.id.tvLanguage, false)
                            }
                        }
                    }

                    // Level 1 loads the VIP drawable but leaves the badge invisible. Level 2 shows
                    // the premium drawable. Any other level hides it.
                    val memberLevel = homeHotBean.memberLevel
                    if (memberLevel == 1) {
                        it.setVisible(R.id.imgPremiumVip, false)
                        AppHelper.loadResourceImage(it.getView<ImageView>(R.id.imgPremiumVip), context,R.drawable.ic_user_name_vip)
                    } else if (memberLevel == 2) {
                        it.setVisible(R.id.imgPremiumVip, true)
                        AppHelper.loadResourceImage(it.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
                    } else {
                        it.setVisible(R.id.imgPremiumVip, false)
                    }
                    // Runs after the level check, so a true result always wins. It shows the
                    // premium drawable even for level 1 or 0.
                    if (homeHotBean.isFilmWoolUser()){
                        it.setVisible(R.id.imgPremiumVip, true)
                        AppHelper.loadResourceImage(it.getView<ImageView>(R.id.imgPremiumVip), context,R.drawable.ic_user_name_premium_vip)
                    }
                    // A holder rebound to another item stops taking the countdown of the item it
                    // showed before.
                    cancelCountdown(it)
                    // The countdown panel shows only when all three checks pass: level 1, a
                    // non-null standard expiry, and getExpireTime(serverTime, expiry) greater than
                    // 0. Otherwise it is set GONE. A null id leaves the panel's visibility as the
                    // holder's previous bind set it.
                    val ctPremiumFirst = it.getView<ConstraintLayout>(R.id.ct_premium_first)
                    if (memberLevel == 1 && homeHotBean.standardExpireTime != null) {
                        if (VipFilmHelper.getExpireTime(homeHotBean.serverTime, homeHotBean.standardExpireTime!!) > 0) {
                            if (homeHotBean.id != null) {
                                // The id is converted to Long. The same value keys the timer and
                                // the countdownTasks entry, so cancelCountdown can detach it
                                // later.
                                val filmId = homeHotBean.id?.toLong() ?: 0L
                                ctPremiumFirst.visibility = View.VISIBLE
                                val tvTime = it.getView<TextView>(R.id.tv_time)
                                // Each bind makes a callback with this holder's views; the cache
                                // keeps the latest one per adapter position.
                                val timerCallback = VipLockCallback(this, it, ctPremiumFirst, tvTime, 1).also { callback ->
                                    timerCallbackCache!!.put(it.absoluteAdapterPosition, callback)
                                    // Recorded under the holder, not the position, because
                                    // cancelCountdown receives the holder on its next bind.
                                    countdownTasks[it] = filmId to callback
                                }
                                VipFilmHelper.getExpireTime(homeHotBean.serverTime, homeHotBean.getCurrentStandardExpireTime()!!)
                                // The current expiry, countdown hour and server time are
                                // dereferenced with !!. The checks above only tested
                                // standardExpireTime, so these must also be non-null for any item
                                // that reaches this call. The screen tag string is passed as is.
                                CoreUtils.getSharedInstance().startTimer(filmId,null,timerCallback, "FilmLanguageActivity",
                                    homeHotBean.getCurrentStandardExpireTime()!!,homeHotBean.getCurrentCountdownHour()!!,homeHotBean.serverTime!!,homeHotBean.isNewPHone())
                            }
                        } else {
                            ctPremiumFirst.visibility = View.GONE
                        }
                    } else {
                        ctPremiumFirst.visibility = View.GONE
                    }

                    // Shown only for movieType other than 1 with a non-empty label. It also
                    // reveals the score shadow, which may override the score check above.
                    val tvResolutionLabel = it.getView<TextView>(R.id.tv_resolution_label)
                    if (homeHotBean.movieType != 1 && !homeHotBean.indiaResolutionLabel.isNullOrEmpty()){
                        tvResolutionLabel.visibility = View.VISIBLE
                        tvResolutionLabel.text = homeHotBean.indiaResolutionLabel
                        holder.setGone(R.id.vClassificationShadow, false)
                    }else{
                        tvResolutionLabel.visibility = View.GONE
                    }

                    // movieType 4: show the heat in millions instead of the score
                    if (homeHotBean.movieType != 4) {
                        // setVisible(false) makes the group INVISIBLE, so it still takes layout
                        // space in this view type.
                        holder.setVisible(R.id.group_short,false)
                    } else {
                        // This block runs last, so it overrides the language, dub, badge and score
                        // visibility set earlier for the same holder.
                        holder.setVisible(R.id.group_short,true)
                        holder.setVisible(R.id.tvLanguage,false)
                        holder.setVisible(R.id.tvDub,false)
                        holder.setVisible(R.id.imgPremiumVip,false)
                        holder.setVisible(R.id.dstvItemScore, false)
                        // A fresh default-locale formatter limits output to one fraction digit, so
                        // separators follow the device locale.
                        val nummberFormat = NumberFormat.getNumberInstance()
                        nummberFormat.maximumFractionDigits = 1
                        // The heat is read as millions. Example: heat 2,345,678 becomes 2.345678
                        // and formats as "2.3" in a locale with a dot separator. A null heat gives
                        // 0.0, which formats as "0".
                        val rightNum = nummberFormat.format((homeHotBean.heat?.toLong()?.div(1000000.0) ?: 0.0))
                        val concatPair = AppHelpers.concatPair(rightNum, "M")
                        val spannableString = SpannableString(concatPair)
                        val absoluteSizeSpan = AbsoluteSizeSpan(10, true)
                        // The 10dp span covers the single character after the number. This assumes
                        // concatPair puts "M" directly after rightNum, as in "2.3M".
                        spannableString.setSpan(absoluteSizeSpan,rightNum.length,rightNum.length+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE )
                        it.setText(R.id.tv_fire_num, spannableString)
                        // The heat display always shows the shadow, whatever the score check
                        // decided.
                        holder.setGone(R.id.vClassificationShadow, false)
                    }

                }

            }
            // View type 1 follows the same steps as type 0, but reads CategoryContentBean fields
            // and uses redirectId as the timer id.
            1 ->{holder.let {
                var categoryContentBean = item as CategoryContentBean
                val timerCallbackCache = countdownCache

                // The cover is loaded, rounded at 110 px, only when the path is non-null. A null
                // path skips the load call.
                if (categoryContentBean.coverImage != null) {
                    AppHelper.loadRoundedImageWithDefaults(
                        it.getView<ImageView>(R.id.img_cover),
                        context,
                        categoryContentBean.coverImage!!,
                        reqWidthPx = 110
                    )
                }

                // A null score becomes empty text rather than hiding the view. Visibility is
                // decided at the movieType check at the end.
                if (categoryContentBean.score == null) {
                    it.setText(R.id.tv_score, "")
                } else
                    it.setText(R.id.tv_score, categoryContentBean.score)

                // Reset before the unlock and language branches, as in view type 0.
                it.setVisible(R.id.tvUnlock, false)
                it.setVisible(R.id.tvLanguage, false)
                it.setText(R.id.tv_name, categoryContentBean.title)
                if (categoryContentBean.unlockPlayback == true) {
                    it.setVisible(R.id.tvUnlock, true)
                    it.setGone(R.id.tvHd, true)
                    it.setGone(R.id.tvDub, true)
                } else {
                    if(RegionUtils.isBrazilOrMexico(context)){
                        val view = it.getView<DINMittelschriftStdTextView>(R.id.tvHd)
                        val view1 = it.getView<DINMittelschriftStdTextView>(R.id.tvDub)

                        if (!categoryContentBean.resolutionLabel.isNullOrEmpty()) {
                            view?.visibility = View.VISIBLE
                            view.text = categoryContentBean.resolutionLabel
                        } else {
                            view?.visibility = View.GONE
                        }
                        if (!categoryContentBean.audioLabel.isNullOrEmpty()) {
                            view1?.visibility = View.VISIBLE
                            view1.text = categoryContentBean.audioLabel
                        } else {
                            view1?.visibility = View.GONE
                        }
                    }else {
                        // Language selection follows the same three-way rule as view type 0.
                        val dataList = categoryContentBean.languages ?: emptyList()
                        if (!dataList.isNullOrEmpty()) {
                            it.setVisible(R.id.tvLanguage, true)
                            val dataList1 = categoryContentBean.languages ?: emptyList()

                            val currentPreference = ConfigKeys.getLanguagePreference()

                            val languageToDisplay = when {
                                // Show the generic tip unless a non-default preference applies
                                !AppHelpers.isNetworkConnected(AppContextHelper) || currentPreference == null || currentPreference.isDefault -> {
                                    if (dataList1.size > 1) context.getString(R.string.flim_languags_tip) else dataList1[0]
                                }

                                // Show the preferred language if the item offers it
                                dataList1.any {
                                    it.equals(
                                        context.getString(currentPreference.tabRes),
                                        true
                                    )
                                } -> {
                                    context.getString(currentPreference.tabRes)
                                }

                                else -> {
                                    if (dataList1.size > 1) context.getString(R.string.flim_languags_tip) else dataList1[0]
                                }
                            }

                            it.setText(R.id.tvLanguage, languageToDisplay)

                        } else {
                            it.setVisible(R.id.tvLanguage, false)
                        }
                    }
                }

                // Badge rules are the same as view type 0: a level-1 drawable loaded but hidden,
                // level 2 shown, and the later override forces the premium drawable.
                val memberLevel = categoryContentBean.memberLevel
                if (memberLevel == 1) {
                    it.setVisible(R.id.imgPremiumVip, false)
                    AppHelper.loadResourceImage(it.getView<ImageView>(R.id.imgPremiumVip), context,R.drawable.ic_user_name_vip)
                } else if (memberLevel == 2) {
                    it.setVisible(R.id.imgPremiumVip, true)
                    AppHelper.loadResourceImage(it.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
                } else {
                    it.setVisible(R.id.imgPremiumVip, false)
                }
                if (categoryContentBean.isFilmWoolUser()){
                    it.setVisible(R.id.imgPremiumVip, true)
                    AppHelper.loadResourceImage(it.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
                }
                // Must precede startTimer below, so a recycled holder drops its previous item's
                // listener before it gets a new one.
                cancelCountdown(it)
                val ctPremiumFirst = it.getView<ConstraintLayout>(R.id.ct_premium_first)
                if (memberLevel == 1 && categoryContentBean.standardExpireTime != null) {
                    if (VipFilmHelper.getExpireTime(categoryContentBean.serverTime, categoryContentBean.standardExpireTime!!) > 0) {
                        // Here redirectId, not an item id, gates the countdown and becomes the
                        // timer and map key. When it is null the panel keeps its previous
                        // visibility.
                        if (categoryContentBean.redirectId != null) {
                            val filmId = categoryContentBean.redirectId?.toLong() ?: 0L

                            ctPremiumFirst.visibility = View.VISIBLE
                            val tvTime = it.getView<TextView>(R.id.tv_time)

                            // As with view type 0, a new callback with this holder's views.
                            val timerCallback = VipLockCallback(this, it, ctPremiumFirst, tvTime,8).also { callback ->
                                timerCallbackCache!!.put(it.absoluteAdapterPosition, callback)
                                // Replaces any entry for this holder. cancelCountdown above has
                                // already removed and detached the old one.
                                countdownTasks[it] = filmId to callback
                            }
                            VipFilmHelper.getExpireTime(categoryContentBean.serverTime, categoryContentBean.getCurrentStandardExpireTime()!!)
                            // Same non-null requirements as view type 0 for the current expiry,
                            // countdown hour and server time.
                            CoreUtils.getSharedInstance().startTimer(filmId,null,timerCallback, "VideoFeatureActivity",
                                categoryContentBean.getCurrentStandardExpireTime()!!, categoryContentBean.getCurrentCountdownHour()!!,categoryContentBean.serverTime!!,categoryContentBean.isNewPHone())
                        }
                    } else {
                        ctPremiumFirst.visibility = View.GONE
                    }
                } else {
                    ctPremiumFirst.visibility = View.GONE
                }
                // Same rule as view type 0, but the shadow is not touched here.
                val tvResolutionLabel = it.getView<TextView>(R.id.tv_resolution_label)
                if (categoryContentBean.movieType != 1 && !categoryContentBean.indiaResolutionLabel.isNullOrEmpty()){
                    tvResolutionLabel.visibility = View.VISIBLE
                    tvResolutionLabel.text = categoryContentBean.indiaResolutionLabel
                }else{
                    tvResolutionLabel.visibility = View.GONE
                }

                // movieType 4: show the heat in millions instead of the score
                if (categoryContentBean.movieType != 4) {
                    // For non-short items the group is set GONE, unlike the INVISIBLE used in view
                    // types 0 and 2, so it frees its space. The score is shown again because a
                    // recycled holder may have hidden it.
                    holder.setGone(R.id.group_short,true)
                    holder.setVisible(R.id.tv_score,true)
                } else {
                    // Overrides the earlier language, dub, badge and score visibility, since it
                    // runs last.
                    holder.setVisible(R.id.group_short,true)
                    holder.setVisible(R.id.tvLanguage,false)
                    holder.setVisible(R.id.tvDub,false)
                    holder.setVisible(R.id.imgPremiumVip,false)
                    holder.setVisible(R.id.tv_score, false)
                    val nummberFormat = NumberFormat.getNumberInstance()
                    nummberFormat.maximumFractionDigits = 1
                    // Same millions formatting and one-character span as view type 0. For example,
                    // a heat of 15,000,000 becomes "15".
                    val rightNum = nummberFormat.format((categoryContentBean.heat?.toLong()?.div(1000000.0) ?: 0.0))
                    val concatPair = AppHelpers.concatPair(rightNum, "M")
                    val spannableString = SpannableString(concatPair)
                    val absoluteSizeSpan = AbsoluteSizeSpan(10, true)
                    spannableString.setSpan(absoluteSizeSpan,rightNum.length,rightNum.length+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE )
                    it.setText(R.id.tv_fire_num, spannableString)
                }
            }}
            else -> {
                // Any view type other than 0 or 1 binds WatchLib entries here.
                holder.let {
                    val categoryContentBean = item as WatchLib
                    val timerCallbackCache = countdownCache
                    // A null or empty cover passes an empty path instead of skipping the load.
                    if (!categoryContentBean.coverVerticalImage.isNullOrEmpty()) {
                        AppHelper.loadRoundedImageWithDefaults(
                            it.getView<ImageView>(R.id.img_cover),
                            context,
                            categoryContentBean.coverVerticalImage!!
                        )
                    } else {
                        AppHelper.loadRoundedImageWithDefaults(
                            it.getView<ImageView>(R.id.img_cover),
                            context,
                            ""
                        )
                    }
                    // Score and title are set without null checks. Score visibility is decided at
                    // the movieType check below.
                    it.setText(R.id.tv_score, categoryContentBean.score)
                    it.setText(R.id.tv_name, categoryContentBean.title)
                    val imgState = it.getView<ImageView>(R.id.img_state)
                    val lavFilmListAnimationView =
                        it.getView<LottieAnimationView>(R.id.lavFilmListAnimationView)
                    // Only an explicit true shows the Lottie view. Playback is posted so it starts
                    // after the view has been made visible and laid out. Otherwise the static
                    // state image is shown and the animation view is set GONE.
                    if (categoryContentBean.exists == true){
                        imgState.visibility = View.GONE
                        lavFilmListAnimationView.visibility = View.VISIBLE
                        lavFilmListAnimationView.post { lavFilmListAnimationView.playAnimation() }
                    } else {
                        imgState.visibility = View.VISIBLE
                        lavFilmListAnimationView.visibility = View.GONE
                    }

                    // Same badge rules as the other view types, including the override that comes
                    // after the level check.
                    val memberLevel = categoryContentBean.memberLevel
                    if (memberLevel == 1) {
                        it.setVisible(R.id.imgPremiumVip, false)
                        AppHelper.loadResourceImage(it.getView<ImageView>(R.id.imgPremiumVip), context,R.drawable.ic_user_name_vip)
                    } else if (memberLevel == 2) {
                        it.setVisible(R.id.imgPremiumVip, true)
                        AppHelper.loadResourceImage(it.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
                    } else {
                        it.setVisible(R.id.imgPremiumVip, false)
                    }
                    if (categoryContentBean.isFilmWoolUser()){
                        it.setVisible(R.id.imgPremiumVip, true)
                        AppHelper.loadResourceImage(it.getView<ImageView>(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
                    }
                    // Detaches the holder's previous countdown before this bind may register a new
                    // one.
                    cancelCountdown(it)
                    val ctPremiumFirst = it.getView<ConstraintLayout>(R.id.ct_premium_first)
                    // Same three checks as the other types, keyed by the WatchLib id. This branch
                    // reads currentStandardExpireTime and currentCountdownHour as properties.
                    if (memberLevel == 1 && categoryContentBean.standardExpireTime != null) {
                        if (VipFilmHelper.getExpireTime(categoryContentBean.serverTime, categoryContentBean.standardExpireTime!!) > 0) {
                            if (categoryContentBean.id != null) {
                                val filmId = categoryContentBean.id?.toLong() ?: 0L
                                ctPremiumFirst.visibility = View.VISIBLE
                                val tvTime = it.getView<TextView>(R.id.tv_time)

                                val timerCallback = VipLockCallback(this, it, ctPremiumFirst, tvTime, 9).also { callback ->
                                    timerCallbackCache!!.put(it.absoluteAdapterPosition, callback)
                                    // Ties this holder to the new timer so its next bind or
                                    // cancelCountdown can detach it.
                                    countdownTasks[it] = filmId to callback
                                }
                                VipFilmHelper.getExpireTime(categoryContentBean.serverTime, categoryContentBean.currentStandardExpireTime!!)
                                // The values dereferenced with !! must be non-null whenever the
                                // expiry check passes.
                                CoreUtils.getSharedInstance().startTimer(filmId,null,timerCallback, "WatchlistActivity",
                                    categoryContentBean.currentStandardExpireTime!!, categoryContentBean.currentCountdownHour!!,categoryContentBean.serverTime!!,categoryContentBean.isNewPHone())
                            }
                        } else {
                            ctPremiumFirst.visibility = View.GONE
                        }
                    } else {
                        ctPremiumFirst.visibility = View.GONE
                    }

                    // Shown only for movieType other than 1 with a non-empty label. Unlike view
                    // type 0, the shadow is not touched.
                    val tvResolutionLabel = it.getView<TextView>(R.id.tv_resolution_label)
                    if (categoryContentBean.movieType != 1 && !categoryContentBean.indiaResolutionLabel.isNullOrEmpty()){
                        tvResolutionLabel.visibility = View.VISIBLE
                        tvResolutionLabel.text = categoryContentBean.indiaResolutionLabel
                    }else{
                        tvResolutionLabel.visibility = View.GONE
                    }

                    // movieType 4: show the heat in millions instead of the score
                    if (categoryContentBean.movieType != 4) {
                        // The short group is set INVISIBLE and the score is shown again for
                        // recycled holders.
                        holder.setVisible(R.id.group_short,false)
                        holder.setVisible(R.id.tv_score,true)
                    } else {
                        // This branch hides the badge and score but leaves the language and dub
                        // views alone.
                        holder.setVisible(R.id.group_short,true)
                        holder.setVisible(R.id.imgPremiumVip,false)
                        holder.setVisible(R.id.tv_score,false)
                        val nummberFormat = NumberFormat.getNumberInstance()
                        nummberFormat.maximumFractionDigits = 1
                        // Same formatting as the other types: at most one fraction digit, in the
                        // default locale, with "M" styled at 10dp.
                        val rightNum = nummberFormat.format((categoryContentBean.heat?.toLong()?.div(1000000.0) ?: 0.0))
                        val concatPair = AppHelpers.concatPair(rightNum, "M")
                        val spannableString = SpannableString(concatPair)
                        val absoluteSizeSpan = AbsoluteSizeSpan(10, true)
                        spannableString.setSpan(absoluteSizeSpan,rightNum.length,rightNum.length+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE )
                        it.setText(R.id.tv_fire_num, spannableString)
                    }
                }
            }
        }
    }

    /**
     * The partial-bind overload. Only view type 2 updates anything itself. Every other view type,
     * including other WatchLib types, defers to the base class, so a payload update does not
     * redraw their views.
     */
    override fun convert(holder: BaseViewHolder, item: Any?, payloads: List<Any>) {
        when(viewType){
            2 -> {
                holder.let {
                    val categoryContentBean = item as WatchLib
                    // The base call runs first. Then only the state icon and animation are
                    // refreshed from exists, leaving the rest of the row as the last full bind set
                    // it.
                    super.convert(holder, categoryContentBean, payloads)
                    val imgState = it.getView<ImageView>(R.id.img_state)
                    val lavFilmListAnimationView =
                        it.getView<LottieAnimationView>(R.id.lavFilmListAnimationView)
                    // Uses the same rule as the full bind: true shows and plays the animation
                    // after layout, anything else shows the static icon.
                    if (categoryContentBean.exists == true){
                        imgState.visibility = View.GONE
                        lavFilmListAnimationView.visibility = View.VISIBLE
                        lavFilmListAnimationView.post { lavFilmListAnimationView.playAnimation() }
                    } else {
                        imgState.visibility = View.VISIBLE
                        lavFilmListAnimationView.visibility = View.GONE
                    }

                }
            }
            else -> super.convert(holder, item, payloads)
        }

    }

}
