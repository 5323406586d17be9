/*
 * Shows live TV channels in a pop-up that slides in from the right, with a MagicIndicator tab
 * strip above a ViewPager2 holding one LiveTvDetailFragment per channel. All setup happens in
 * init. It sizes the window, builds the tab navigator from the same channel list, and registers a
 * page-change callback so swiping the pager moves the tab strip. It then gives each fragment its
 * channel's id and parental-control flag plus the film id, and opens on the first page.
 */
package app.listener

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.pager.FragmentListAdapter
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.ui.download.MagicIndicatorPageListener
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiModeTouchListener
import com.nornelix.daqiandy.ui.filmrank.TextWidthDrawable
import com.nornelix.daqiandy.ui.livetvdetail.frg.LiveTvDetailFragment
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.hugewaves.vidiwave.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class LiveTvChannelPopWindow(
    context: FragmentActivity,
    val channels: List<Channel>,
    val filmId: Long,
    val position: Int
) : BasePopup(
    context,
    R.layout.pop_window_live_tv_channel_right_select
) {


    val titleIndicator: MagicIndicator?
    val viewPager: ViewPager2?
    var indicator: MyLinePagerIndicator? = null
    var currentTab = 0


    init {
        val width = context.resources.displayMetrics.widthPixels

        // The width is a fixed share of the screen width, using integer math. On a 1080 px wide
        // screen, 1080 * 648 / 812 gives 861 px.
        setWidth(width * 648 / 812)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setAnimationStyle(R.style.popWinFromRight)


        titleIndicator = getContentView().findViewById(R.id.miTitleTabs)
        viewPager = getContentView().findViewById(R.id.vp)
        getContentView().findViewById<View>(R.id.clPopWindowBg)
            .setOnTouchListener(MultiModeTouchListener(this, 4))

        val commonNavigator = CommonNavigator(context)
        commonNavigator.setScrollPivotX(0.65f)
        val fragmentAdapter = TabIndicatorAdapter(this, channels)
        commonNavigator.adapter = fragmentAdapter
        titleIndicator?.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable =
            TextWidthDrawable(this, 5)

        // The callback is registered only when the layout has the tab strip view. Without it,
        // swiping pages moves no tab.
        titleIndicator?.let {
            viewPager?.registerOnPageChangeCallback(
                MagicIndicatorPageListener(
                    it,
                    this,
                    10
                )
            )
        }

        // This marks tab 0 on the strip to match the pager's starting item, which is set at the
        // end of init.
        titleIndicator?.onPageSelected(0)

        currentTab = 0
        indicator?.animateTo(0, 0, 0L)

        val fragments: MutableList<Fragment> = java.util.ArrayList<Fragment>()


        for (channel in channels) {
            // A channel with no id gets 0, and a missing parental-control value counts as false,
            // so every channel still gets a fragment.
            var id = channel.id ?: 0L
            var parentalControl = channel.parentalControl ?: false
            val fragment = LiveTvDetailFragment()
            val args = Bundle()
            // The three keys carry the channel id, film id and parental flag into the fragment's
            // arguments. Their names must stay in step with what the fragment reads.
            args.putLong("param1", id)
            args.putLong("param3", filmId)
            args.putBoolean("param2", parentalControl)
            fragment.arguments = args
            fragments.add(fragment)
        }

        // Fragments are added in channel order, and the tab adapter is built from the same list,
        // so tab i and page i show the same channel.
        viewPager?.adapter =
            FragmentListAdapter(
                fragments as ArrayList<*>,
                context as FragmentActivity
            )
        viewPager?.currentItem = 0
    }


}
