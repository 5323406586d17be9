/*
 * Binds poster tiles for two item kinds, chosen once by viewType: 0 binds FilmLibrary items and
 * any other value binds LikeVideoBean items, with both paths filling the same views in the same
 * order. Each bind sets cover, score, title, selection tick, episode count, membership badge,
 * resolution label and the short-video heat figure, and liked rows also get a language tag. Items
 * with memberLevel 1 whose expiry is still ahead get a countdown: the holder's earlier timer
 * listener is dropped first, then a VipLockCallback is registered with the shared CoreUtils timer
 * and tracked both per movie key in listenerMap and per holder in countdownTasks. selectMode is
 * read on each bind, so a change shows only after rows are rebound.
 */
package app.adapter

import com.nornelix.daqiandy.app.AppContextHelper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.FilmLibrary
import com.nornelix.daqiandy.bean.LikeVideoBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers
import app.util3.AppHelper
import app.common.CoreUtils
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.state.HolderTimerMap
import logging.logInfoTagged
import java.text.NumberFormat

/**
 * viewType is fixed for the adapter's life and decides how every item is cast in convert, so an
 * item of the other class throws ClassCastException on bind.
 */
class VideoItemAdapter(layoutResId: Int,data1: List<Any>,val viewType: Int) : RecyclerAdapter<Any, BaseViewHolder>(layoutResId, data1 as MutableList<Any>) {

    /**
     * When true each row shows its selection tick, whose selected state comes from the item; when
     * false the tick is INVISIBLE and keeps its space.
     */
    var selectMode = false
    /**
     * Maps a per-movie key to the countdown callback registered for it.
     */
    var listenerMap = HolderTimerMap()
    // Maps each holder to the id and callback of its running countdown, so the listener can be
    // detached when the holder is rebound.
    val countdownTasks = HashMap<BaseViewHolder, Pair<Long, MemberCallback>>(0)

    // Does nothing for a holder without a countdown.
    private fun cancelCountdown(holder: BaseViewHolder) {
        // remove hands back the stored pair only once, so a second call for the same holder does
        // nothing; the id passed is the one recorded at registration, not the id of the item now
        // being bound.
        countdownTasks.remove(holder)?.let { (id, callback) -> CoreUtils.getSharedInstance().removeListener(id, null, callback) }
    }
    /**
     * Holds the last countdown text per adapter position so a rebound row can show it before the
     * next tick.
     */
    var timeTexts = HolderTimerMap()
    /**
     * Runs on every bind of a holder. cancelCountdown runs in both branches before any new timer
     * is registered, so the holder's earlier listener is detached even when the new item shows no
     * countdown.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        when(viewType){//影视库的item
            0->{

                var libraryBean = item as FilmLibrary
                var coverVerticalImage = libraryBean.coverVerticalImage
                // With a null cover no load is started and the ImageView is left as it is.
                if (coverVerticalImage!=null){
                    AppHelper.loadTransformedImageWithDefaults(helper.getView(R.id.img),context,coverVerticalImage,0, 110, 12)
                }
                helper.setText(R.id.tv_score, libraryBean.score)
                helper.setVisible(R.id.img_select, selectMode)
                var img_select = helper.getView<ImageView>(R.id.img_select)
                // This write comes after setVisible and decides the result: INVISIBLE rather than
                // GONE when selectMode is off.
                img_select.visibility = if (selectMode) View.VISIBLE else View.INVISIBLE
                logInfoTagged("item.id====${libraryBean.id}")
                img_select.isSelected = libraryBean.selectState
                helper.setText(R.id.tv_name, libraryBean.title)
                var tv_num = helper.getView<TextView>(R.id.tv_num)
                // Types 1 and 3 show a count. While fewer episodes are out than planned, the
                // update count is shown: 5 of 10 formats library_update_num with 5, while 10 of 10
                // formats library_total_num with 10. If either number is null the view is made
                // visible but its text is not set here; type 2 hides it and other types leave its
                // visibility unchanged.
                when(libraryBean.movieType){
                    1,3->{
                        tv_num.visibility = View.VISIBLE
                        var updateNumber = libraryBean.updateNumber
                        var totalNumber = libraryBean.totalNumber
                        if (updateNumber!=null&&totalNumber!=null){
                            if (updateNumber<totalNumber){
                                AppHelpers.setFormattedText(arrayOf<Any?>(libraryBean.updateNumber), 1, context.getString(R.string.library_update_num),tv_num)
                            }else{
                                AppHelpers.setFormattedText(arrayOf<Any?>(libraryBean.totalNumber), 1, context.getString(R.string.library_total_num),tv_num)
                            }
                        }
                    }
                    2->{
                        tv_num.visibility = View.GONE
                    }


                }
                // Level 1 hides the badge but still loads the vip drawable into it, level 2 shows
                // the premium drawable and any other level hides it. The isFilmWoolUser check
                // below can then turn the premium badge on, and type 4 further down hides the
                // badge again.
                when(libraryBean.memberLevel){
                    1-> {
                        helper.setVisible(R.id.imgPremiumVip, false)
                        AppHelper.loadResourceImage(helper.getView(R.id.imgPremiumVip),
                            context, R.drawable.ic_user_name_vip)
                    }

                    2-> {
                        helper.setVisible(R.id.imgPremiumVip, true)
                        AppHelper.loadResourceImage(helper.getView(R.id.imgPremiumVip),
                            context, R.drawable.ic_user_name_premium_vip)
                    }

                    else -> {
                        helper.setVisible(R.id.imgPremiumVip, false)
                    }
                }
                if (libraryBean.isFilmWoolUser()) {
                    helper.setVisible(R.id.imgPremiumVip, true)
                    AppHelper.loadResourceImage(helper.getView(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
                }
                // A holder rebound to another item stops taking the countdown of the movie it
                // showed before.
                cancelCountdown(helper)
                var ct_premium = helper.getView<ConstraintLayout>(R.id.ct_premium_first)
                val memberLevel = libraryBean.memberLevel
                val expireTime = libraryBean.standardExpireTime

                // A countdown is shown only when memberLevel is 1, a standard expiry exists and
                // getExpireTime returns a positive value for it against serverTime; in every other
                // case the countdown box is hidden. A null movie id skips registration and leaves
                // ct_premium as it was.
                if (memberLevel == 1 && expireTime != null) { //===需要显示倒计时
                    CoreUtils.getSharedInstance()
                    if (VipFilmHelper.getExpireTime(libraryBean.serverTime, expireTime) > 0L) {
                        val movieId = libraryBean.movieId?.toLong()
                        movieId?.let { mid->
                            ct_premium.visibility = View.VISIBLE
                            var tv_time = helper.getView<TextView>(R.id.tv_time)
                            // The listenerMap key is built from the movie id alone, so every row
                            // of the same movie uses one entry.
                            val computeKey =  AppHelpers.newBuilderLong(mid,"vip_",  "_").append(mid).toString()
                            // A callback already stored for this movie is detached from the shared
                            // timer before the new one replaces it under the same key; the cached
                            // text for this adapter position is restored only in that case.
                            val remove = listenerMap.get(computeKey) as MemberCallback?
                            remove?.let {listener->
                                logInfoTagged("DetailVideoItemAdapter====removeListener===333===${listener}===listenerMap==${listenerMap.mapSize}")
                                CoreUtils.getSharedInstance().removeListener(mid,  null, listener)
                                tv_time.text = timeTexts.get(helper.absoluteAdapterPosition) as CharSequence?
                            }
                            // The callback gets the adapter, the holder and the two views it
                            // updates; its last argument is 2 here and 3 in the liked-row branch.
                            var callback = VipLockCallback(this,helper,ct_premium,tv_time,2)
                            listenerMap.put(computeKey,callback)
                            // Recorded per holder so that the next bind of this holder can detach
                            // it through cancelCountdown.
                            countdownTasks[helper] = mid to callback
                            val timerHelper = CoreUtils.getSharedInstance()
                            CoreUtils.getSharedInstance()
                            // remaining time of the current period is computed but not used
                            VipFilmHelper.getExpireTime(libraryBean.serverTime, libraryBean.getCurrentStandardExpireTime()!!)
                            // The timer runs on the current period's expiry and countdown hour,
                            // not on standardExpireTime. Those two values and serverTime are
                            // unwrapped with !!, so a null one throws NullPointerException here
                            // even after the check above passed.
                            timerHelper.startTimer(mid,  null, callback, "FilmLibraryActivity",libraryBean.getCurrentStandardExpireTime()!!,libraryBean.getCurrentCountdownHour()!!,libraryBean.serverTime!!,libraryBean.isNewPHone())

                        }
                    } else {
                        ct_premium.visibility = View.GONE
                    }
                } else {
                    ct_premium.visibility = View.GONE
                }
                var tv_resolution_label = helper.getView<TextView>(R.id.tv_resolution_label)
                var movieType = libraryBean.movieType
                var  indiaResolutionLabel  = libraryBean.indiaResolutionLabel
                // Hidden for type 1 and for a missing or empty label; otherwise the item's label
                // text is shown.
                if(movieType==1||indiaResolutionLabel==null||indiaResolutionLabel.isEmpty()){
                    tv_resolution_label.visibility = View.GONE
                }else{
                    tv_resolution_label.visibility = View.VISIBLE
                    tv_resolution_label.text = libraryBean.indiaResolutionLabel
                }
                when(libraryBean.movieType){
                    // Type 4 hides the membership badge and the score whatever was chosen above,
                    // and shows the short-video group instead.
                    4->{
                        helper.setVisible(R.id.group_short,true)
                        helper.setVisible(R.id.imgPremiumVip,false)
                        helper.setVisible(R.id.tv_score,false)
                        // Heat is shown in millions with at most one decimal: heat 2,345,678
                        // becomes 2.345678, formatted as "2.3" in an English locale, giving
                        // "2.3M"; a null heat gives "0M". Digit and decimal symbols follow the
                        // default locale.
                        val format = NumberFormat.getNumberInstance().apply {
                            maximumFractionDigits = 1
                        }.format((libraryBean.heat?.div(1E6) ?:0.0)  )
                        val shortsHeatString = format+"M"
                        val fireNumText = SpannableString(shortsHeatString)
                        // The span starts where the number ends, so only the trailing "M" is drawn
                        // at 10dp.
                        fireNumText.setSpan(
                            AbsoluteSizeSpan(10, true),
                            format.length, shortsHeatString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        helper.setText(R.id.tv_fire_num,fireNumText)
                    }
                    else ->{
                        // Non-short rows show the score again and hide the short group, which
                        // resets a holder last bound to a type 4 row.
                        helper.setVisible(R.id.group_short,false)
                        helper.setVisible(R.id.tv_score,true)
                    }
                }

            }

            else->{
                // Liked rows repeat the library steps with LikeVideoBean fields, use mid as the
                // movie id and add a language tag.
                var libraryBean = item as LikeVideoBean
                var coverVerticalImage = libraryBean.coverVerticalImage
                if (coverVerticalImage!=null){
                    AppHelper.loadTransformedImageWithDefaults(helper.getView(R.id.img),context,coverVerticalImage,0, 110, 12)
                }
                helper.setText(R.id.tv_score, libraryBean.score)
                helper.setVisible(R.id.img_select, selectMode)
                var img_select = helper.getView<ImageView>(R.id.img_select)
                img_select.visibility = if (selectMode) View.VISIBLE else View.INVISIBLE
                logInfoTagged("item.id====${libraryBean.mid}")
                img_select.isSelected = libraryBean.selectState
                helper.setText(R.id.tv_name, libraryBean.title)
                var tv_num = helper.getView<TextView>(R.id.tv_num)
                when (libraryBean.movieType) {
                    1, 3 -> {
                        tv_num.visibility = View.VISIBLE
                        var updateNumber = libraryBean.updateNumber
                        var totalNumber = libraryBean.totalNumber
                        if (updateNumber != null && totalNumber != null) {
                            if (updateNumber < totalNumber) {
                                AppHelpers.setFormattedText(arrayOf<Any?>(libraryBean.updateNumber), 1, context.getString(R.string.library_update_num),tv_num)
                            } else {
                                AppHelpers.setFormattedText(arrayOf<Any?>(libraryBean.totalNumber), 1, context.getString(R.string.library_total_num),tv_num)
                            }
                        }
                    }

                    2 -> {
                        tv_num.visibility = View.GONE
                    }

                }
                when(libraryBean.memberLevel){
                    1-> {
                        helper.setVisible(R.id.imgPremiumVip, false)
                        AppHelper.loadResourceImage(helper.getView(R.id.imgPremiumVip),context,R.drawable.ic_user_name_vip)
                    }

                    2-> {
                        helper.setVisible(R.id.imgPremiumVip, true)
                        AppHelper.loadResourceImage(helper.getView(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
                    }

                    else -> {
                        helper.setVisible(R.id.imgPremiumVip, false)
                    }
                }

                if(libraryBean.isFilmWoolUser()){
                    helper.setVisible(R.id.imgPremiumVip, true)
                    AppHelper.loadResourceImage(helper.getView(R.id.imgPremiumVip), context, R.drawable.ic_user_name_premium_vip)
                }
                // In Brazil or Mexico this block is skipped and tvLanguage keeps whatever
                // visibility it already had.
                if (!RegionUtils.isBrazilOrMexico(context)) {
                    if (!libraryBean.languages.isNullOrEmpty()){
                        helper.setVisible(R.id.tvLanguage,true)
                        val languages = libraryBean.languages ?: emptyList()
                        val pref = ConfigKeys.getLanguagePreference()
                        // The preferred language wins when the device is online, a non-default
                        // preference is set and the item lists that tab's name, compared ignoring
                        // case. Otherwise several languages show the generic tip, for example two
                        // languages with no matching preference give flim_languags_tip.
                        val langText = when {
                            AppHelpers.isNetworkConnected(AppContextHelper) &&
                                    pref != null && !pref.isDefault &&
                                    languages.any { it.equals(context.getString(pref.tabRes), true) } -> {
                                context.getString(pref.tabRes)
                            }
                            languages.size > 1 -> {
                                context.getString(R.string.flim_languags_tip)
                            }
                            else -> {
                                // Reached only with exactly one language, since an empty list was
                                // ruled out above, so index 0 exists.
                                languages[0]
                            }
                        }
                        helper.setText(R.id.tvLanguage, langText)
                    } else {
                        helper.setVisible(R.id.tvLanguage,false)
                    }
                }
                // A holder rebound to another item stops taking the countdown of the movie it
                // showed before.
                cancelCountdown(helper)
                var ct_premium = helper.getView<ConstraintLayout>(R.id.ct_premium_first)
                val memberLevel = libraryBean.memberLevel
                val expireTime = libraryBean.standardExpireTime

                // Same countdown rules as the library branch, with mid as the movie id and the
                // same key format.
                if (memberLevel == 1 && expireTime != null) { //===需要显示倒计时
                    CoreUtils.getSharedInstance()
                    if (VipFilmHelper.getExpireTime(libraryBean.serverTime, expireTime) > 0L) {
                        val mid = libraryBean.mid?.toLong()
                        mid?.let { mid->
                            ct_premium.visibility = View.VISIBLE
                            var tv_time = helper.getView<TextView>(R.id.tv_time)
                            val computeKey =  AppHelpers.newBuilderLong(mid,"vip_",  "_").append(mid).toString()
                            val remove = listenerMap.get(computeKey) as MemberCallback?
                            remove?.let {listener->
                                logInfoTagged("DetailVideoItemAdapter====removeListener===333===${listener}===listenerMap==${listenerMap.mapSize}")
                                CoreUtils.getSharedInstance().removeListener(mid,  null, listener)
                                tv_time.text = timeTexts.get(helper.absoluteAdapterPosition) as CharSequence?
                            }
                            // Same registration as the library branch, except that the last
                            // argument is 3.
                            var callback = VipLockCallback(this,helper,ct_premium,tv_time,3)
                            listenerMap.put(computeKey,callback)
                            countdownTasks[helper] = mid to callback
                            val timerHelper = CoreUtils.getSharedInstance()
                            CoreUtils.getSharedInstance()
                            // remaining time of the current period is computed but not used
                            VipFilmHelper.getExpireTime(libraryBean.serverTime, libraryBean.getCurrentStandardExpireTime()!!)
                            // Also passes "FilmLibraryActivity" as the tag, and has the same !!
                            // unwraps, which throw on a null current expiry, countdown hour or
                            // serverTime.
                            timerHelper.startTimer(mid,  null, callback, "FilmLibraryActivity",libraryBean.getCurrentStandardExpireTime()!!,libraryBean.getCurrentCountdownHour()!!,libraryBean.serverTime!!,libraryBean.isNewPHone())

                        }
                    } else {
                        ct_premium.visibility = View.GONE
                    }
                } else {
                    ct_premium.visibility = View.GONE
                }
                var tv_resolution_label = helper.getView<TextView>(R.id.tv_resolution_label)
                var movieType = libraryBean.movieType
                var  indiaResolutionLabel  = libraryBean.indiaResolutionLabel
                // Same label rule as the library branch: hidden for type 1 or a missing or empty
                // label.
                if(movieType==1||indiaResolutionLabel==null||indiaResolutionLabel.isEmpty()){
                    tv_resolution_label.visibility = View.GONE
                }else{
                    tv_resolution_label.visibility = View.VISIBLE
                    tv_resolution_label.text = libraryBean.indiaResolutionLabel
                }
                // Same short-video handling as the library branch, including hiding the badge for
                // type 4 and restoring the score for every other type.
                when(libraryBean.movieType){
                    4->{
                        helper.setVisible(R.id.group_short,true)
                        helper.setVisible(R.id.imgPremiumVip,false)
                        helper.setVisible(R.id.tv_score,false)
                        val format = NumberFormat.getNumberInstance().apply {
                            maximumFractionDigits = 1
                        }.format((libraryBean.heat?.div(1E6) ?:0.0)  )
                        val shortsHeatString = format+"M"
                        val fireNumText = SpannableString(shortsHeatString)
                        fireNumText.setSpan(
                            AbsoluteSizeSpan(10, true),
                            format.length, shortsHeatString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        helper.setText(R.id.tv_fire_num,fireNumText)
                    }
                    else ->{
                        helper.setVisible(R.id.group_short,false)
                        helper.setVisible(R.id.tv_score,true)
                    }
                }
            }
        }
    }
}
