/*
 * Binds search result rows built from SearchKeyWord. Each row gets a cover, blurred when the
 * item's rating calls for it, plus score, title, and labels picked by unlock state, region and
 * language preference. It also gets a member badge, a premium countdown, a resolution label and,
 * for short videos, a heat count. Many labels show only when the cover is not blurred. Countdowns
 * run through the shared CoreUtils timer. Each holder's running countdown is recorded in
 * countdownTasks, so a rebind detaches the old listener before it registers a new one.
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
import app.common.CoreUtils
import app.dispatch.AppHelpers
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransformation
import app.support2.ImageUrls
import app.util3.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import jp.wasabeef.glide.transformations.BlurTransformation as BlurEffect
import animation.AnimationStateRef
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.search.fragment.SearchFragment3
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.hugewaves.vidiwave.R
import com.bumptech.glide.request.RequestOptions as ImageOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import com.bumptech.glide.Glide
import java.text.NumberFormat

/**
 * The list is passed on as MutableList<Any?>, and convert casts each item back to SearchKeyWord,
 * so any other item type throws.
 */
class SearchResultAdapter(data: ArrayList<SearchKeyWord>) :
    RecyclerAdapter<Any?, BaseViewHolder>(R.layout.rlv_search_result_item, data as MutableList<Any?>) {
    /**
     * Holds the latest MemberCallback per adapter position, made with the views and blur flag of
     * the holder that bound there.
     */
    val countdownCache = AnimationStateRef(0)
    // Maps each holder to the id and callback of its running countdown, so the listener can be
    // detached when the holder is rebound.
    val countdownTasks = HashMap<BaseViewHolder, Pair<Long, MemberCallback>>(0)

    // Does nothing for a holder without a countdown.
    private fun cancelCountdown(holder: BaseViewHolder) {
        // The timer listener is removed using the same item id and callback that were recorded
        // when the countdown started.
        countdownTasks.remove(holder)?.let { (id, callback) -> CoreUtils.getSharedInstance().removeListener(id, null, callback) }
    }

    fun isNewUserPromoActive(): Boolean {
        val quickSettings = ConfigKeys.getQuickPhoneState()
        // remainMs is compared against the wall clock, so it is treated as an end timestamp.
        // Missing settings or a past end time mean no promotion, whatever new24 says.
        if (quickSettings == null || quickSettings.remainMs <= System.currentTimeMillis()) {
            return false
        }
        return quickSettings.new24
    }

    override fun convert(bolts: BaseViewHolder, item: Any?) {
        item as SearchKeyWord
        // This flag gates most of the labels below: they are shown only when it is false.
        val isCoverImageBlur = User.isCoverImageBlur(item.rating)

        if (!isCoverImageBlur) {
            val isFreeUserCategory = item.coverVerticalImage
            if (isFreeUserCategory != null) {
                AppHelper.loadRoundedImageWithDefaults(
                    bolts.getView<ImageView>(R.id.img),
                    context,
                    isFreeUserCategory,
                    0, 0, 110, 1004
                )
            }
            bolts.setGone(R.id.group_parental_hide, true)
        } else {
            bolts.setVisible(R.id.group_parental_hide, true)
            val imService = bolts.getView<ImageView>(R.id.img)
            val ac = context
            val isFreeUserCategory = item.coverVerticalImage
            // For blurred covers, the resized URL is loaded with a thumbnail of the original URL.
            // Both are center-cropped with 4px corners, and the final image also gets a blur of
            // radius 40 with sampling 1. A null URL becomes an empty string for the resizer, while
            // the thumbnail is given null and falls back to its error drawable.
            Glide.with(ac).load(
                ImageUrls.resizeImageUrl(
                    110,
                    ac, isFreeUserCategory ?: ""
                )
            )
                .placeholder(R.drawable.app_img_empty)
                .thumbnail(
                    Glide.with(ac).load(isFreeUserCategory)
                        .error(R.drawable.app_img_empty)
                        .apply(
                            ImageOptions().transform(
                                CropTransformation(),
                                CornerTransformation(4)
                            )
                        )
                )
                .apply(
                    ImageOptions().transform(
                        CropTransformation(),
                        CornerTransformation(4),
                        BlurEffect(40, 1)
                    )
                )
                .into(imService)
        }

        // A null score shows empty text rather than the word null.
        if (item.score == null) {
            bolts.setText(R.id.tv_score, "")
        } else {
            bolts.setText(R.id.tv_score, "${item.score}")
        }
        bolts.setText(R.id.tv_name, item.title)
        // These two labels are reset on every bind, so a recycled holder does not keep them from
        // its previous item.
        bolts.setVisible(R.id.tvUnlock, false)
        bolts.setVisible(R.id.tvLanguage, false)

        // Unlockable items show only the unlock label; the HD and dub labels are hidden.
        if (item.unlockPlayback == true) {
            bolts.setVisible(R.id.tvUnlock, !isCoverImageBlur)
            bolts.setGone(R.id.tvHd, true)
            bolts.setGone(R.id.tvDub, true)
        } else {
            val regionDomains = RegionUtils.brazilSources
            // In this region, HD and dub labels are driven by resolutionLabel and audioLabel, and
            // their visibility ignores the blur flag.
            if (RegionUtils.isBrazilOrMexico(context)) {
                val findViewById = bolts.getView<DINMittelschriftStdTextView>(R.id.tvHd)
                val findViewById2 = bolts.getView<DINMittelschriftStdTextView>(R.id.tvDub)
                if (!item.resolutionLabel.isNullOrEmpty()) {
                    findViewById.visibility = View.VISIBLE
                    findViewById.text = item.resolutionLabel
                } else
                    findViewById.visibility = View.GONE

                if (!item.audioLabel.isNullOrEmpty()) {
                    findViewById2.visibility = View.VISIBLE
                    findViewById2.text = item.audioLabel
                } else {
                    findViewById2.visibility = View.GONE
                }
            } else {
                if (item.languages.isNullOrEmpty()) {
                    bolts.setVisible(R.id.tvLanguage, false)
                } else {
                    bolts.setVisible(R.id.tvLanguage, !isCoverImageBlur)
                    val languages = item.languages ?: emptyList()
                    val languagePreference = ConfigKeys.getLanguagePreference()

                    // The preferred language wins only when online, the preference is not the
                    // default, and one of the item's languages matches its string ignoring case.
                    // For example, with a Hindi preference and languages English and Hindi, the
                    // label shows the preference string. Otherwise two or more languages show the
                    // generic tip, and a single language shows itself. languages[0] cannot fail
                    // here because the list was checked to be non-empty.
                    val displayText =
                        if (AppHelpers.isNetworkConnected(AppContextHelper) &&
                            languagePreference != null &&
                            !languagePreference.isDefault &&
                            languages.any {
                                it.equals(
                                    context.getString(languagePreference.tabRes),
                                    ignoreCase = true
                                )
                            }
                        ) {
                            context.getString(languagePreference.tabRes)
                        } else if (languages.size > 1) {
                            context.getString(R.string.flim_languags_tip)
                        } else {
                            languages[0]
                        }
                    bolts.setText(R.id.tvLanguage, displayText)
                }
            }
        }

        when (item.memberLevel) {
            // Level 1 loads the VIP icon but leaves it hidden. Only level 2 shows the premium
            // icon, and only while the cover is not blurred.
            1 -> {
                bolts.setVisible(R.id.imgPremiumVip, false)
                AppHelper.loadResourceImage(
                    bolts.getView<ImageView>(R.id.imgPremiumVip),
                    context,
                    R.drawable.ic_user_name_vip
                )
            }

            2 -> {
                bolts.setVisible(R.id.imgPremiumVip, !isCoverImageBlur)
                AppHelper.loadResourceImage(
                    bolts.getView<ImageView>(R.id.imgPremiumVip),
                    context,
                    R.drawable.ic_user_name_premium_vip
                )
            }

            else -> {
                bolts.setVisible(R.id.imgPremiumVip, false)
            }
        }
        val vipLocked = VipManager.lazyHolder
        // A null isWoolUserGroup counts as false.
        val hasFreeUsage = if (vipLocked.value.isWoolUserGroup == true) {
            true
        } else {
            false
        }
        // This runs after the memberLevel branch, so for wool users it overrides that badge with
        // the premium icon.
        if (item.woolUser == true && hasFreeUsage) {
            bolts.setVisible(R.id.imgPremiumVip, !isCoverImageBlur)
            AppHelper.loadResourceImage(
                bolts.getView<ImageView>(R.id.imgPremiumVip),
                context,
                R.drawable.ic_user_name_premium_vip
            )
        }
        // A holder rebound to another item stops taking the countdown of the item it showed before.
        cancelCountdown(bolts)
        val ctPremiumTime = bolts.getView<ConstraintLayout>(R.id.ct_premium_first)


        // A countdown is shown only for level-1 items with a standard expiry whose remaining time,
        // measured from serverTime, is above zero. Every other case hides the premium timer block.
        if (item.memberLevel == 1 && item.standardExpireTime != null) {
            val shouldShowTimer = VipFilmHelper.instance
            val hasTimerLed = CoreUtils.getSharedInstance()
            val timeRemainingMs = VipFilmHelper.getExpireTime(item.serverTime, item.standardExpireTime!!)

            if (timeRemainingMs > 0) {
                val id = item.id
                if (id != null) {
                    ctPremiumTime.visibility =
                        if (isCoverImageBlur) View.GONE else View.VISIBLE
                    val tvTime = bolts.getView<TextView>(R.id.tv_time)
                    // Each bind makes a callback with this holder's views.
                    val timeInfoCallback =
                        MemberLevelCallback(this, bolts, tvTime, isCoverImageBlur, ctPremiumTime).also { newInfoCallback ->
                            countdownCache.put(bolts.absoluteAdapterPosition, newInfoCallback)
                            countdownTasks[bolts] = id to newInfoCallback
                        }


                    val movieInfo = CoreUtils.getSharedInstance()
                    val lifetimeFlag = CoreUtils.getSharedInstance()
                    VipFilmHelper.getExpireTime(
                        item.serverTime,
                        if (isNewUserPromoActive()) {
                            if (item.standardNewExpireTime == null) {
                                item.standardExpireTime
                            } else {
                                item.standardNewExpireTime
                            }
                        } else {
                            item.standardExpireTime
                        }!!
                    )
                    // The timer is keyed by the item id and tagged with the fragment's simple
                    // name. While the new-user promotion is active, the new expiry and new
                    // countdown hour are used when non-null and fall back to the standard fields
                    // otherwise. For example, an active promotion with no standardNewExpireTime
                    // uses standardExpireTime. serverTime and the chosen countdown hour must be
                    // non-null, or !! throws.
                    movieInfo.startTimer(
                        id.toLong(),
                        null, timeInfoCallback,
                        SearchFragment3::class.java.simpleName,
                        if (isNewUserPromoActive()) {
                            if (item.standardNewExpireTime == null) {
                                item.standardExpireTime
                            } else {
                                item.standardNewExpireTime
                            }
                        } else {
                            item.standardExpireTime
                        }!!,
                        if (isNewUserPromoActive()) {
                            if (item.countdownHourNew == null) {
                                item.countdownHour
                            } else {
                                item.countdownHourNew
                            }
                        } else {
                            item.countdownHour
                        }!!,
                        item.serverTime!!, isNewUserPromoActive()
                    )
                }
            } else {
                ctPremiumTime.visibility = View.GONE
            }
        } else {
            ctPremiumTime.visibility = View.GONE
        }


        val tvResolution = bolts.getView<TextView>(R.id.tv_resolution_label)
        // The resolution label is shown for any movieType other than 1 that has a label, unless
        // the cover is blurred.
        if (item.movieType != 1 && !item.indiaResolutionLabel.isNullOrEmpty()) {
            tvResolution.visibility =
                if (isCoverImageBlur) View.GONE else View.VISIBLE
            tvResolution.text = item.indiaResolutionLabel
        } else {
            tvResolution.visibility = View.GONE
        }

        // Short videos (movieType 4) hide the language, dub, badge and score, and show heat in
        // millions instead.
        if (item.movieType == 4) {
            bolts.setVisible(R.id.group_short, !isCoverImageBlur)
            bolts.setVisible(R.id.tvLanguage, false)
            bolts.setVisible(R.id.tvDub, false)
            bolts.setVisible(R.id.imgPremiumVip, false)
            bolts.setVisible(R.id.tv_score, false)
            // With at most one fraction digit, a heat of 2,345,678 becomes 2.345678 and formats as
            // 2.3. The result follows the default locale, so some locales print 2,3. A null heat
            // formats as 0.
            val format = NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 1
            }.format(item.heat?.div(1E06) ?: 0.0)
            val spannableString =
                SpannableString(AppHelpers.concatPair(format, "M"))
            // The span covers the single character after the number, which is the M, and draws it
            // at 10dp.
            spannableString.setSpan(
                AbsoluteSizeSpan(10, true),
                format.length,
                format.length + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            bolts.setText(R.id.tv_fire_num, spannableString)
        } else {
            bolts.setVisible(R.id.group_short, false)
        }
    }
}
