/*
 * Builds a full cricket schedule screen with one tab and one pager page per calendar day, from
 * three days before today to seven days after, and opens on today. Each page is a
 * CricketScheduleFragment given its day's local-midnight timestamp. The banner is hidden for
 * active members. For everyone else, its visibility follows an ads config lookup run through the
 * view model.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.analytics.EventTracker
import app.binding.CricketScheduleBinding
import app.dispatch.AppHelpers
import app.pager.FragmentListAdapter
import app.view.hooks.installSafeClick
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import com.nornelix.daqiandy.ui.download.MagicIndicatorPageListener
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.utils.DateUtils
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.hugewaves.vidiwave.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.Calendar

class CricketScheduleActivity : BaseMvvmActivity<CricketScheduleBinding, CricketScheduleStartViewModel>() {

    override val viewModel: CricketScheduleStartViewModel by viewModels()

    /**
     * Day entries in tab order, each pairing a local-midnight epoch millis with its display label;
     * after initData it holds 11 entries, and index 3 is today.
     */
    val timeItems = mutableListOf<Pair<Long, String>>()
    var indicator: MyLinePagerIndicator? = null
    /**
     * Today's index in timeItems, because the three earlier days come first.
     */
    var selectedIndex = 3

    override fun initData() {
        (binding as CricketScheduleBinding).titleBar.tvTitle.text=getString(R.string.cricket_full_schedule)
        (binding as CricketScheduleBinding).titleBar.llBack.installSafeClick {
            finish()
        }

        (binding as CricketScheduleBinding).closeButton.installSafeClick {
            (binding as CricketScheduleBinding).banner.visibility = View.GONE
        }

        // Cleared first so a repeated initData call rebuilds the 11 entries instead of appending
        // another set.
        timeItems.clear()

        // Clearing the time fields makes the timestamp the start of the local day.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val day0Time = calendar.timeInMillis

        // 前3天（今天的3天前、2天前、1天前）
        for (i in 3 downTo 1) {
            val c = Calendar.getInstance()
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            // Offsets are whole 24-hour steps from today's midnight; i = 3 gives midnight minus
            // 259200000 ms, three days back.
            val millis = c.timeInMillis - i * 86400000L
            val dateStr = DateUtils.formatComingSoonDate(millis,false)
            timeItems.add(Pair(millis, dateStr))
        }

        // 今天
        timeItems.add(
            Pair(day0Time, DateUtils.formatComingSoonDate(day0Time,true))
        )

        // 后7天
        for (i in 1..7) {
            val c = Calendar.getInstance()
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            val millis = c.timeInMillis + i * 86400000L
            val dateStr = DateUtils.formatComingSoonDate(millis,false)
            timeItems.add(Pair(millis, dateStr))
        }
        // Fragments and titles are filled in the same loop over timeItems, so page n, tab n and
        // day n match.
        val fragments = ArrayList<Fragment>()
        fragments.clear()

        val titles = ArrayList<String>()

        for (item in timeItems) {
            val title = item.second // 使用第二个元素作为标题
            titles.add(title)

            // 创建Fragment并传递时间戳
            val timeStamp = item.first // 使用第一个元素作为时间戳
            // Each page receives its day's midnight millis under the "timeStamp" argument key.
            val fragment = CricketScheduleFragment().apply {
                arguments = Bundle().apply {
                    putLong("timeStamp", timeStamp)
                }
            }
            fragments.add(fragment)
        }
        val magicIndicator = (binding as CricketScheduleBinding).titleTabs
        (binding as CricketScheduleBinding).viewPager.registerOnPageChangeCallback(
            MagicIndicatorPageListener(
                magicIndicator, this, 7
            )
        )

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isFollowTouch = false // 禁用滚动时的标题切换动画
        val indicatorAdapter = TabIndicatorAdapter(this, titles,10)
        commonNavigator.adapter = indicatorAdapter
        commonNavigator.isEnablePivotScroll = true

        magicIndicator.setNavigator(commonNavigator)

        (binding as CricketScheduleBinding).viewPager.adapter = FragmentListAdapter(fragments,this)

        selectedIndex = 3
        // The tab strip and the pager are both moved to index 3, today, and the pager jumps
        // without smooth scrolling; the animateTo call does nothing while indicator is null.
        magicIndicator.onPageSelected(selectedIndex)
        indicator?.animateTo(0, 3, 0L)
        (binding as CricketScheduleBinding).viewPager.setCurrentItem(3, false)

        val callBack: (Boolean) -> Unit = {
            (binding as CricketScheduleBinding).banner.visibility = if (it) View.VISIBLE else View.GONE
        }
        // adsState starts false, so the banner stays hidden unless the lookup finds a bean with
        // enable set; a null bean also yields false.
        var adsState = false
        // Active members skip the ads lookup and get a hidden banner.
        if (AppHelpers.isMemberActive()) {
            callBack(adsState)
            return
        }
        // The first lambda reads the config, the second logs any error through
        // SharedHelpers.logApiError, and the third applies adsState to the banner.
        viewModel.launch({
            val adsBean = AdsConfig.getAdsBeanDefault(1048)
            adsState = adsBean?.enable ?: false
        }, { e->
                    SharedHelpers.logApiError(e)
                }, {
            callBack(adsState)
        }, false, false)

    }



    /** A tab title was tapped. */
    fun switchTab(position: Int) {
        // Passes the tap to IndexedCallbackLambda with the position, this activity and 10, then
        // invokes it with a null argument.
        IndexedCallbackLambda(position, this, 10).invoke(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation.
        EventTracker.logCricketEvent(10)
    }

    companion object {
        /** The schedule's first page, where it opens. */
        const val DEFAULT_ACTION = 0
    }
}
