/*
 * Builds the VIP card as a FrameLayout that inflates MineVipBinding into itself and shows either
 * an un-premium card, a premium card with a deadline and countdown bubble, or leaves its views as
 * they were. refreshVipView runs once from the constructor and re-reads
 * AppHelpers.isMemberValid(), f_2.B() and UserSession each time it is called again.
 * setUnLoginVipStr and setUnVipStr write tip text from a BuyVipTipContentBean onto the un-premium
 * card, switching to that card first when f_2.B() is false. setVipPreList filters and sorts
 * VipPermission entries and hands each one to initMineVipPreView, which picks the icon and label
 * by permission id. Which card shows is held only in the bound views' visibility, so the most
 * recent call decides it.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BuyVipTipContentBean
import com.nornelix.daqiandy.bean.VipPermission
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import kotlin.Pair as Pair2
import app.binding.MineVipBinding
import app.dispatch.AppHelpers
import app.dispatch.MiscHelpers
import app.util3.loadResourceImage
import logging.logInfo
import app.store.UserSession

class MineVipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in the init block from getContext(); it has no initializer, so it is only valid
     * once construction has finished.
     */
    var mContext: Context
    /**
     * Inflated with attachToParent set to true, so the card's views become children of this
     * FrameLayout; it is declared before the init block, so it exists when refreshVipView runs
     * there.
     */
    private val binding: MineVipBinding = MineVipBinding.inflate(LayoutInflater.from(getContext()), this, true)
    /**
     * Starts null and is only ever assigned from outside this class.
     */
    var mMineVipLayoutLister: VipHost? = null

    init {
        mContext = getContext()
        refreshVipView()
        // Each listener receives this layout and a distinct integer: 0 for a tap anywhere on the
        // card, 1 for renewNow and 2 for the un-premium subscribe button.
        setOnClickListener(MineVipClickListener(this, 0))
        binding.renewNow.setOnClickListener(MineVipClickListener(this, 1))
        binding.unPremiumLayoutSubscribeButton.setOnClickListener(MineVipClickListener(this, 2))
    }

    var index: Int = 0

    /**
     * Picks one of three outcomes: when isMemberValid() is true, the un-premium card (plus an
     * expired line if expireDays > 0); otherwise, when f_2.B() is true, the premium card;
     * otherwise no view is touched.
     */
    fun refreshVipView() {
        if (AppHelpers.isMemberValid()) {
            binding.premiumLayout.visibility = View.GONE
            binding.llPremiumExpiredTime.visibility = View.GONE
            binding.unPremiumLayout.visibility = View.VISIBLE
            binding.layoutVipBubble.visibility = View.GONE
            binding.unPremiumLayout.setBackgroundResource(R.drawable.ic_vip_card_no_vip_bg)
            binding.permissionLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_590000
                )
            )

            val mUser = UserSession.getCurrentUser()

            // A missing user or a null expireDays counts as 0, which keeps the expired line
            // hidden.
            val expireDays = mUser?.expireDays ?: 0
            if (expireDays > 0) {
                binding.llPremiumExpiredTime.visibility = View.VISIBLE
                binding.premiumExpiredTime.visibility = View.VISIBLE
                binding.unPremiumLayout.setBackgroundResource(R.drawable.ic_vip_card_no_vip_bg)
                // The same user lookup is repeated here; the "0" fallback only matters if
                // expireDays became null between the two reads.
                val dayStr = DqApplication.getApp().getString(R.string.unit_days, UserSession.getCurrentUser()?.expireDays ?: "0")
                binding.premiumExpiredTime.text = DqApplication.getApp().getString(R.string.your_premium_has_expired_for_1_s,dayStr)

                // Runs after the text is set, because it only receives the view and dayStr to find
                // within it.
                MiscHelpers.applyColoredText(
                    R.color.color_ff700,
                    ContextCompat.getColor(
                        DqApplication.getApp(),
                        R.color.white
                    ),
                    binding.premiumExpiredTime,
                    dayStr,
                )
                return
            }
        }else if (f_2.B()) {
            binding.llPremiumExpiredTime.visibility = View.GONE
            binding.unPremiumLayout.visibility = View.GONE
            binding.premiumLayout.visibility = View.VISIBLE
            val premium = DqApplication.getApp().getString(R.string.premium)
            val endDate = VipManager.formatVipEndDate()
            binding.deadline.text = DqApplication.getApp().getString(R.string.your_standard_plan_valid_till, premium, endDate)
            // Each call bolds one substring of the formatted deadline, so both the plan name and
            // the end date end up bold.
            CommonUtils.boldSubstring(binding.deadline, premium)
            CommonUtils.boldSubstring(binding.deadline, endDate)
            // Stays null unless the end time falls within seven days; the bubble decision further
            // down checks only whether it is null.
            var expireInfo: Pair2<Int, Int>? = null
            val DAY = 1
            val HOUR = 2
            val MINUTE = 3
            // endDate is treated as epoch milliseconds; a null user, vipInfos or endDate skips the
            // whole countdown.
            UserSession.getCurrentUser()?.vipInfos?.endDate?.toLong()?.let { endTime ->
                val currentTime = System.currentTimeMillis()
                val remainingTime = endTime - currentTime

                // An end time at or before now leaves expireInfo null, which hides the bubble.
                if (remainingTime > 0) {
                    // Each unit is peeled off with % and /; for example, 2 days 3 h 0 min 5 s left
                    // gives days 2, hours 3, minutes 0, seconds 5.
                    val daysRemaining = remainingTime / (1000 * 60 * 60 * 24)
                    val hoursRemaining = (remainingTime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                    val minutesRemaining = (remainingTime % (1000 * 60 * 60)) / (1000 * 60)
                    val secondsRemaining = (remainingTime % (1000 * 60)) / 1000

                    // Eight or more whole days left means no countdown is shown.
                    if (daysRemaining > 7) {
                        //大于1周不提示
                    } else {
                        var day = daysRemaining.toInt()
                        // Exactly 7 days with nothing left over still counts as a countdown (DAY,
                        // 7), but 7 days plus even 1 s does not.
                        if (day == 7 && (hoursRemaining > 0 ||
                                        minutesRemaining > 0 || secondsRemaining > 0 )){
                            //超过1周不提示
                        } else {
                            // Any leftover part rounds up: 2 days 3 h gives (DAY, 3), while
                            // exactly 2 days gives (DAY, 2).
                            if (day > 0) {
                                //不足整天时按多1天提示
                                if (hoursRemaining > 0 || minutesRemaining > 0 || secondsRemaining > 0) {
                                    expireInfo = Pair2(DAY, day + 1)
                                } else {
                                    expireInfo = Pair2(DAY, day)
                                }
                            } else if (day == 0) {
                                // Under a day, hours round up the same way: 5 h 30 min gives
                                // (HOUR, 6) and exactly 5 h gives (HOUR, 5); under an hour, 12 min
                                // 1 s gives (MINUTE, 13).
                                if (hoursRemaining > 0) {
                                    //不足1天，按小时提示
                                    expireInfo = if (minutesRemaining > 0 || secondsRemaining > 0) {
                                        //带有小数
                                        Pair2(HOUR, hoursRemaining.toInt() + 1)
                                    } else {
                                        Pair2(HOUR, hoursRemaining.toInt())
                                    }
                                } else if (minutesRemaining > 0) {
                                    expireInfo = if (secondsRemaining > 0) {
                                        //带有小数
                                        Pair2(MINUTE, minutesRemaining.toInt() + 1)
                                    } else {
                                        Pair2(MINUTE, minutesRemaining.toInt())
                                    }
                                } else if (secondsRemaining > 0) {
                                    //不足1分钟显示1分钟
                                    expireInfo = Pair2(MINUTE, 1)
                                }
                            }
                        }
                    }
                }
            }
            // The bubble needs both conditions: a countdown window from above and a floored day
            // count below 8.
            if (expireInfo == null) {
                binding.layoutVipBubble.visibility = View.GONE
            } else {
                // A null day count falls back to 9, which hides the bubble; a floor of 7 shows it
                // and 8 hides it.
                val day: Int = VipManager.getVipRemainingDaysFloor()?.toInt() ?: 9
                if (day < 8) {
                    binding.layoutVipBubble.visibility = View.VISIBLE
                    // Refreshes the bubble's own remaining-time text each time it is made visible.
                    binding.layoutVipBubble.updateRemainTime()
                } else {
                    binding.layoutVipBubble.visibility = View.GONE
                }
            }
            // A marquee scrolls only on a single-line TextView that is focusable and selected, so
            // all five settings are needed for a long deadline to scroll rather than be cut off.
            binding.deadline.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            binding.deadline.setFocusable(true)
            binding.deadline.setFocusableInTouchMode(true)
            binding.deadline.setSingleLine(true)
            binding.deadline.setSelected(true)
        }
    }

    /**
     * Fills the un-premium card's two tip lines from the bean's line1, line2 and discount, and
     * always hides the expired line at the end.
     */
    fun setUnLoginVipStr(str: BuyVipTipContentBean) {
        // The switch only happens when f_2.B() is false and the un-premium card is not already
        // visible; otherwise the card state is left alone.
        if (!f_2.B()) {
            if (binding.unPremiumLayout.visibility != View.VISIBLE) {
                binding.premiumLayout.visibility = View.GONE
                binding.llPremiumExpiredTime.visibility = View.GONE
                binding.unPremiumLayout.visibility = View.VISIBLE
                binding.layoutVipBubble.visibility = View.GONE
            }
        }
        // A null line1 becomes empty text, and the same empty string is then passed to the styling
        // calls below.
        val line1 = str.line1 ?: ""
        binding.unPremiumLayoutSubscribeVipTip.setText(line1)
        // The substring passed here is line1 itself, the whole text of the view, so the highlight
        // color, the size of 15 and the bold style all cover the entire first line.
        MiscHelpers.applyColoredText(
            R.color.color_FFE291,
            ContextCompat.getColor(
                DqApplication.getApp(),
                R.color.white
            ),
            binding.unPremiumLayoutSubscribeVipTip,
            line1,
        )
        CommonUtils.setSubstringSize(15,binding.unPremiumLayoutSubscribeVipTip, line1)
        CommonUtils.boldSubstring(binding.unPremiumLayoutSubscribeVipTip, line1)
        // line2 may be null here; the styling below falls back to empty strings for discount and
        // line2.
        binding.unPremiumLayoutSubscribeVipTip1.setText(str.line2)

        // Only the discount text inside line2 gets the highlight color, while the size of 12
        // further down targets the whole of line2.
        MiscHelpers.applyColoredText(
            R.color.color_FFE291,
            ContextCompat.getColor(DqApplication.getApp(), R.color.white),
            binding.unPremiumLayoutSubscribeVipTip1,
            str.discount ?: ""
        )
        CommonUtils.setSubstringSize(12,binding.unPremiumLayoutSubscribeVipTip1, str.line2 ?: "")

        // Runs on every call, even if the un-premium card was not switched on above.
        binding.llPremiumExpiredTime.visibility = View.GONE
    }

    /**
     * The counterpart of setUnLoginVipStr using the bean's content, content2 and amountInfo; it
     * also shows an expired line when the user has expireDays > 0.
     */
    fun setUnVipStr(str: BuyVipTipContentBean) {
        if (!f_2.B()) {
            if (binding.unPremiumLayout.visibility != View.VISIBLE) {
                binding.premiumLayout.visibility = View.GONE
                binding.llPremiumExpiredTime.visibility = View.GONE
                binding.unPremiumLayout.visibility = View.VISIBLE
                binding.layoutVipBubble.visibility = View.GONE
            }
        }

        // Sets the first tip to a fixed 13sp, where setUnLoginVipStr sizes only a substring.
        binding.unPremiumLayoutSubscribeVipTip.setText(str.content)
        binding.unPremiumLayoutSubscribeVipTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        binding.unPremiumLayoutSubscribeVipTip1.setText(str.content2)
        // amountInfo inside content2 is highlighted, set to size 20 and made bold, in that order,
        // each after the text has been set.
        MiscHelpers.applyColoredText(
            R.color.color_FFE291,
            ContextCompat.getColor(DqApplication.getApp(), R.color.white),
            binding.unPremiumLayoutSubscribeVipTip1,
            str.amountInfo ?: ""
        )
        CommonUtils.setSubstringSize(20,binding.unPremiumLayoutSubscribeVipTip1, str.amountInfo ?: "")
        CommonUtils.boldSubstring(binding.unPremiumLayoutSubscribeVipTip1, str.amountInfo ?: "")
        val mUser = UserSession.getCurrentUser()

        val expireDays = mUser?.expireDays ?: 0
        // Zero, a null value or no user hides the expired line; a positive value shows it.
        if (expireDays > 0) {
            binding.llPremiumExpiredTime.visibility = View.VISIBLE
            binding.premiumExpiredTime.visibility = View.VISIBLE
            binding.unPremiumLayout.setBackgroundResource(R.drawable.ic_vip_card_no_vip_bg)
            val days: Int =   UserSession.getCurrentUser()?.expireDays ?: 0
            var dayStr:String
            // Chooses singular or plural: days = 1 uses unit_day and days = 3 uses unit_days
            // (refreshVipView always uses unit_days).
            dayStr = if(days > 1){
                DqApplication.getApp().getString(R.string.unit_days, UserSession.getCurrentUser()?.expireDays ?: "0")
            }  else {
                DqApplication.getApp().getString(R.string.unit_day, UserSession.getCurrentUser()?.expireDays ?: "0")
            }
            binding.premiumExpiredTime.text = DqApplication.getApp().getString(R.string.your_premium_has_expired_for_1_s,dayStr)
            MiscHelpers.applyColoredText(
                R.color.color_ff700,
                ContextCompat.getColor(
                    DqApplication.getApp(),
                    R.color.white
                ),
                binding.premiumExpiredTime,
                dayStr
            )
        } else {
            binding.llPremiumExpiredTime.visibility = View.GONE
        }
    }

    /**
     * Fills up to four permission slots; when f_2.B() is true it uses the three vipAd, vipDown and
     * vipMovie slots, and otherwise the four ivUnPremiumPermission/tvUnPremiumPermission pairs.
     */
    fun setVipPreList(permissions: List<VipPermission>?) {
        var data = permissions
        // Drop a permission whose first two entries carry the same value
        val filter = data?.filter { permission ->

            permission.permissionsId == 1001
        }
        // This needs two or more 1001 entries: values 5 and 5 remove every 1001 entry, values 5
        // and 10 keep both, and a single entry is always kept.
        if (filter != null && filter.size > 1){
            if (filter[0].permissionsValue == filter[1].permissionsValue){
                data = data?.filter { permission ->
                    permission.permissionsId != 1001
                }
            }
        }
        // The same duplicate rule is applied to id 1006, on the list already trimmed of 1001.
        val filter5 = data?.filter { permission ->
            permission.permissionsId == 1006
        }
        if (filter5 != null && filter5.size > 1){
            if (filter5[0].permissionsValue == filter5[1].permissionsValue){
                data = data?.filter { permission ->
                    permission.permissionsId != 1006
                }
            }
        }

        // Drops entries with valueType 2 and a value of 0, keeps only vipType 2, sorts by order
        // and then caps the list at the slot count (3 or 4).
        val list: List<VipPermission>? = data?.filter { permission ->
            val zeroValue = permission.valueType == 2 && permission.permissionsValue == 0
            val vipTypeMatch = permission.vipType == 2
            !zeroValue && vipTypeMatch
        }?.sortedBy { it.order }?.take(if (f_2.B()) 3 else 4)
        logInfo("setVipPreList===" + list?.size)
        // A null input or an empty result hides every slot with INVISIBLE, which keeps the space
        // they take in the layout.
        if ((list?.size ?: 0) <= 0) {
            if (f_2.B()) {
                binding.vipAd.visibility = View.INVISIBLE
                binding.removeAds.visibility = View.INVISIBLE

                binding.vipDown.visibility = View.INVISIBLE
                binding.downTip.visibility = View.INVISIBLE

                binding.vipMovie.visibility = View.INVISIBLE
                binding.movieTip.visibility = View.INVISIBLE
            } else {
                binding.ivUnPremiumPermission1.visibility = View.INVISIBLE
                binding.ivUnPremiumPermission2.visibility = View.INVISIBLE
                binding.ivUnPremiumPermission3.visibility = View.INVISIBLE
                binding.ivUnPremiumPermission4.visibility = View.INVISIBLE

                binding.tvUnPremiumPermission1.visibility = View.INVISIBLE
                binding.tvUnPremiumPermission2.visibility = View.INVISIBLE
                binding.tvUnPremiumPermission3.visibility = View.INVISIBLE
                binding.tvUnPremiumPermission4.visibility = View.INVISIBLE
            }
            return
        }

        // Slots fill in list order; after each one, a list too short to reach the next slot hides
        // all the remaining slots and returns.
        list?.get(0)?.let {
            if (f_2.B()) {
                initMineVipPreView(it, binding.vipAd, binding.removeAds)
            } else {
                initMineVipPreView(it, binding.ivUnPremiumPermission1, binding.tvUnPremiumPermission1)
            }
        }
        // With exactly one entry, slot 1 is filled and every later slot in the active set is
        // hidden.
        if ((list?.size ?: 0) <= 1) {
            if (f_2.B()) {
                binding.vipDown.visibility = View.INVISIBLE
                binding.downTip.visibility = View.INVISIBLE

                binding.vipMovie.visibility = View.INVISIBLE
                binding.movieTip.visibility = View.INVISIBLE
            } else {
                binding.ivUnPremiumPermission2.visibility = View.INVISIBLE
                binding.ivUnPremiumPermission3.visibility = View.INVISIBLE
                binding.ivUnPremiumPermission4.visibility = View.INVISIBLE

                binding.tvUnPremiumPermission2.visibility = View.INVISIBLE
                binding.tvUnPremiumPermission3.visibility = View.INVISIBLE
                binding.tvUnPremiumPermission4.visibility = View.INVISIBLE
            }
            return
        }
        list?.get(1)?.let {
            if (f_2.B()) {
                initMineVipPreView(it, binding.vipDown, binding.downTip)
            } else {
                initMineVipPreView(it, binding.ivUnPremiumPermission2, binding.tvUnPremiumPermission2)
            }
        }
        // With two entries, only slot 3 (and slot 4 when f_2.B() is false) is hidden.
        if ((list?.size ?: 0) <= 2) {
            if (f_2.B()) {
                binding.vipMovie.visibility = View.INVISIBLE
                binding.movieTip.visibility = View.INVISIBLE
            } else {
                binding.tvUnPremiumPermission3.visibility = View.INVISIBLE
                binding.ivUnPremiumPermission3.visibility = View.INVISIBLE
                binding.tvUnPremiumPermission4.visibility = View.INVISIBLE
                binding.ivUnPremiumPermission4.visibility = View.INVISIBLE
            }
            return
        }
        list?.get(2)?.let {
            if (f_2.B()) {
                initMineVipPreView(it, binding.vipMovie, binding.movieTip)
            } else {
                initMineVipPreView(it, binding.ivUnPremiumPermission3, binding.tvUnPremiumPermission3)
            }
        }
        // With three entries and f_2.B() true, all three slots are already filled, so nothing
        // needs hiding.
        if ((list?.size ?: 0) <= 3) {
            if (!f_2.B()) {
                binding.tvUnPremiumPermission4.visibility = View.INVISIBLE
                binding.ivUnPremiumPermission4.visibility = View.INVISIBLE
            }
            return
        }
        // A fourth entry only reaches the list when the cap was 4, so this slot is used only when
        // f_2.B() is false.
        list?.get(3)?.let {
            if (!f_2.B()) {
                initMineVipPreView(it, binding.ivUnPremiumPermission4, binding.tvUnPremiumPermission4)
            }
        }
    }

    /**
     * Sets the slot's icon and label from the permission id; any id not listed in the when below,
     * such as 1002, leaves the image and text as they were.
     */
    fun initMineVipPreView(
        it: VipPermission,
        vipImage: ImageView,
        vipTextView: TextView
    ) {
        logInfo("setVipPreList===initMineVipPreView===" + it.permissionsId)
        when (it.permissionsId) {
            1000 -> {
                vipImage.loadResourceImage(
                    context,
                    R.drawable.ic_ad_vip_premium
                )
                vipTextView.text = context.getString(R.string.remove_ads)
            }

            1001 -> {
                vipImage.loadResourceImage(
                    context,
                    R.drawable.ic_premium_down_vip
                )
                vipTextView.text = context.getString(R.string.unlimited_download)
            }

            1005 -> {
                vipImage.loadResourceImage(
                    context,
                    R.drawable.ic_movie_premium_vip
                )
                vipTextView.text = context.getString(R.string.exclusive_video)
            }

            1007 -> {
                vipImage.loadResourceImage(
                    context,
                    R.drawable.ic_hd_vip_premium
                )
                vipTextView.text = context.getString(R.string.vip_pre_high_quality_videos)
            }

            1004 -> {
                vipImage.loadResourceImage(
                    context,
                    R.drawable.ic_av_vip_premium
                )
                vipTextView.text = context.getString(R.string.vip_pre_advanced_viewing)
            }

            1006 -> {
                vipImage.loadResourceImage(
                    context,
                    R.drawable.ic_device_vip_premium
                )
                vipTextView.text = context.getString(R.string.vip_pre_more_devices)
            }

            1008 -> {
                vipImage.loadResourceImage(
                    context,
                    R.drawable.ic_tv_vip_premium
                )
                vipTextView.text = context.getString(R.string.vip_pre_watch_on_tv)

            }
        }
    }

    /**
     * Holds only a constant; no state is shared through the companion.
     */
    companion object {
        /** Read by the banner's click listener (MineVipClickListener) before it touches this class. */
        const val DEFAULT_INDEX = 0
    }
}
