/*
 * Binds movie cards in a list: poster, score, title and season text, one of several tag sets, a
 * membership badge, a live expiry countdown and a short-drama heat figure. Tags are first reset
 * and then re-shown by branch, because rows are recycled. The countdown path needs countdownTimers
 * assigned before binding. It stores one VipCountdownCallback per adapter position and hands it as
 * listener to the shared CoreUtils timer. Type 4 cards are handled last and hide the language,
 * dub, badge and score views set earlier.
 */
package app.adapter

import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.app.AppContextHelper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.common.CoreUtils
import app.dispatch.AppHelpers
import app.state.HolderTimerMap
import app.util3.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView
import com.hugewaves.vidiwave.R
import java.text.NumberFormat

class MovieCardAdapter(
    layoutResId: Int,
    data: MutableList<MovieResult.MovieBean>?,
) : RecyclerAdapter<MovieResult.MovieBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Must be assigned by the owner before a standard-member card with unexpired time is bound, or
     * reading it throws UninitializedPropertyAccessException. Entries are keyed by adapter
     * position.
     */
    lateinit var countdownTimers: HolderTimerMap

    override fun convert(holder: BaseViewHolder, item: MovieResult.MovieBean) {
        item.apply {
            // 加载海报
            holder.getView<ImageView>(R.id.img).apply {
                AppHelper.loadTransformedImageWithDefaults(this, this@MovieCardAdapter.context, coverVerticalImage.orEmpty(), placeholderRes = 0, width = 110, radius = 12)
            }

            // 设置评分文本
            holder.setText(
                R.id.tv_score,
                score?.toString().orEmpty()
            )

            // 设置电影名称
            holder.setText(R.id.tv_name, title)

            // Rows are recycled, so the tags are hidden first and each branch below re-shows only
            // what applies.
            holder.setVisible(R.id.tvUnlock, false) // 隐藏解锁标签
            holder.setVisible(R.id.tvLanguage, false) // 隐藏语言标签
            holder.setGone(R.id.tvHd, true)
            holder.setGone(R.id.tvDub, true)

            // 配置音频语言标签
            if (unlockPlayback == true) {
                // An unlocked card shows only the unlock tag; the region and language tags stay
                // hidden from the reset above.
                holder.setVisible(R.id.tvUnlock, true)
            } else if (RegionUtils.isBrazilOrMexico(context)) {
                // 显示清晰度和音频标签
                holder.getView<DINMittelschriftStdTextView>(R.id.tvHd).run {
                    // Resolution and audio labels are shown only when non-null and non-empty, and
                    // each view is set in both branches.
                    if (resolutionLabel?.isNotEmpty() == true) {
                        visibility = View.VISIBLE
                        text = resolutionLabel
                    } else {
                        visibility = View.GONE
                    }
                }
                holder.getView<DINMittelschriftStdTextView>(R.id.tvDub).run {
                    if (audioLabel?.isNotEmpty() == true) {
                        visibility = View.VISIBLE
                        text = audioLabel
                    } else {
                        visibility = View.GONE
                    }
                }
            } else {
                // 处理常规语言情况
                if (languages.isNullOrEmpty()) {
                    holder.setVisible(R.id.tvLanguage, false)
                } else {
                    holder.setVisible(R.id.tvLanguage, true)
                    val dataLanguages: List<String> = languages ?: emptyList()
                    // Worked example: with languages ["English", "Hindi"] and either no network, a
                    // null preference or a default preference, the text is the flim_languags_tip
                    // string; with ["Hindi"] alone it is "Hindi". With a non-default preference
                    // whose tabRes string matches "hindi" ignoring case, the tag shows that
                    // preference string instead.
                    val languageType = ConfigKeys.getLanguagePreference()
                    val text = if (!AppHelpers.isNetworkConnected(AppContextHelper) || languageType == null || languageType.isDefault) {
                        if (dataLanguages.size > 1) {
                            context.getString(R.string.flim_languags_tip)
                        } else {
                            // Index 0 exists here because this branch runs only for a non-empty
                            // list.
                            dataLanguages[0]
                        }
                    } else {
                        var isSame = false
                        // Each entry is compared case-insensitively with the preference's label
                        // string, and the first match ends the loop.
                        for (content in dataLanguages) {
                            if (content.equals(context.getString(languageType.tabRes), ignoreCase = true)) {
                                isSame = true
                                break
                            }
                        }
                        if (!isSame) {
                            if (dataLanguages.size > 1) {
                                context.getString(R.string.flim_languags_tip)
                            } else {
                                dataLanguages[0]
                            }
                        } else {
                            context.getString(languageType.tabRes)
                        }
                    }
                    holder.setText(R.id.tvLanguage, text)
                }
            }

            // 设置剧集描述文本
            holder.setText(R.id.tv_season, seasonDescription)

            // 处理会员标识显示
            when (memberLevel) {
                // Level 1 loads the standard badge drawable but leaves the view invisible, so only
                // level 2 or the isFilmWoolUser check below make the badge appear.
                1 -> { // 普通会员
                    holder.setVisible(R.id.imgPremiumVip, false)
                    AppHelper.loadResourceImage(
                        holder.getView(R.id.imgPremiumVip),
                        context,
                        R.drawable.ic_user_name_vip
                    )
                }

                2 -> { // 高级会员
                    holder.setVisible(R.id.imgPremiumVip, true)
                    AppHelper.loadResourceImage(
                        holder.getView(R.id.imgPremiumVip),
                        context,
                        R.drawable.ic_user_name_premium_vip
                    )
                }

                else -> { // 非会员
                    holder.setVisible(R.id.imgPremiumVip, false)
                }
            }

            // 如果是Filmwool用户，显示高级会员标识
            if (isFilmWoolUser()) {
                // isFilmWoolUser overrides the level result above and shows the premium badge
                // whatever memberLevel is; the type 4 block further down can still hide it.
                holder.setVisible(R.id.imgPremiumVip, true)
                AppHelper.loadResourceImage(
                    holder.getView(R.id.imgPremiumVip),
                    context,
                    R.drawable.ic_user_name_premium_vip
                )
            }

            // 处理高级会员倒计时布局
            val holderPosition = holder.absoluteAdapterPosition
            val premiumLayout = holder.getView<ConstraintLayout>(R.id.ct_premium_first)
            // The countdown applies only to standard members (level 1) with a standardExpireTime;
            // every other case hides premiumLayout.
            if (memberLevel == 1 && standardExpireTime != null) {
                val countdownText = holder.getView<TextView>(R.id.tv_time)
                if (VipFilmHelper.getExpireTime(
                        serverTime,
                        standardExpireTime!!
                    ) > 0
                ) {
                    // The timer is keyed by the id as a Long, so this block runs only for a
                    // non-null id.
                    id?.toLong()?.apply {
                        premiumLayout.visibility = View.VISIBLE
                        // One callback per adapter position is kept; rebinding a position
                        // replaces it so it drives the holder bound now.
                        val timerCallback = VipCountdownCallback(this@MovieCardAdapter, holder, premiumLayout, countdownText)
                        countdownTimers[holderPosition] = timerCallback
                        // 结果未使用
                        VipFilmHelper.getExpireTime(serverTime, getCurrentStandardExpireTime()!!)
                        // The timer is started on the shared CoreUtils instance with the id as
                        // mid, the FilterFragment class name as name, the current expiry and
                        // countdown hour, and serverTime. The !! reads throw if any of these is
                        // null.
                        CoreUtils.getSharedInstance().startTimer(
                            mid = this,
                            eid = null,
                            listener = timerCallback as MemberCallback,
                            name = FilterFragment::class.java.simpleName,
                            initialTime = getCurrentStandardExpireTime()!!,
                            memberDeadline = getCurrentCountdownHour()!!,
                            secondsRemaining = serverTime!!,
                            isAccountAutoPause = isNewPHone()
                        )
                    }
                } else {
                    premiumLayout.visibility = View.GONE
                }
            } else {
                premiumLayout.visibility = View.GONE
            }

            // 显示分辨率标签
            val tvRs = holder.getView<TextView>(R.id.tv_resolution_label)
            // Type 1 cards never show the resolution label; other types show it only when
            // indiaResolutionLabel has text.
            val shouldShowResolution = movieType != 1 && indiaResolutionLabel?.isNotEmpty() == true
            if (shouldShowResolution) {
                tvRs.apply {
                    visibility = View.VISIBLE
                    text = indiaResolutionLabel
                }
            } else {
                tvRs.visibility = View.GONE
            }

            // 处理短剧类型显示逻辑
            if (movieType == 4) { // 短剧类型
                // This block runs after the tag, badge and score steps, so its hides win over
                // whatever those steps set.
                holder.setVisible(R.id.group_short, true)
                holder.setVisible(R.id.tvLanguage, false)
                holder.setVisible(R.id.tvDub, false)
                holder.setVisible(R.id.imgPremiumVip, false)
                holder.setVisible(R.id.tv_score, false)
                val formatter = NumberFormat.getNumberInstance().apply {
                    maximumFractionDigits = 1
                }
                // Worked example: heat 1234567 gives 1.234567, which is formatted with at most one
                // fraction digit as "1.2" in the default locale's style. A null heat gives "0".
                val formattedValue = formatter.format(heat?.div(1000000.0) ?: 0.0)
                val text = SpannableString("${formattedValue}M")
                // Only the trailing "M", the single character after the number, is sized to 10dp.
                text.setSpan(
                    AbsoluteSizeSpan(10, true), // true 表示 dp 单位
                    formattedValue.length, formattedValue.length+1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_fire_num, text)
            } else {
                holder.setVisible(R.id.group_short, false)
            }
        }
    }
}
