/*
 * Shows two swipeable pages, a recommend feed and a short-video feed, in a ViewPager2 that
 * initData builds, with a MagicIndicator tab strip kept in step by a page-change listener and then
 * hidden. titles and fragments are filled side by side, so index i names and holds page i. The
 * resume flag and currentTab together give isShortVideoSelected, and audio focus is requested on
 * resume and given up on pause.
 */
package com.nornelix.daqiandy.ui.look

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.download.MagicIndicatorPageListener
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.hugewaves.vidiwave.R
import app.binding.LookQuicklyBinding
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.pager.FragmentListAdapter

class LookQuicklyFragment : BaseMvvmFragment<LookQuicklyBinding, LookViewModel>() {
    override val viewModel: LookViewModel by viewModels()

    /**
     * Both adapters read these lists, so page order and tab order follow the order of the add
     * calls in initData.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    /**
     * Nothing in this class assigns it; initData only moves it back to position 0 when it is
     * non-null.
     */
    var pagerIndicator: MyLinePagerIndicator? = null

    override fun initData() {
        titles.add(getString(R.string.recommend_title))
        // The title is read by index right after it is added, so titles[0] exists here.
        val fragment1 = RecommendFragment.newInstance(titles[0])
        fragments.add(fragment1)
        // The short video feed, the page that ShortVideoFragment's resume looks for under this fragment.
        titles.add(getString(R.string.home_tab_short))
        fragments.add(ShortVideoFragment().apply { arguments = android.os.Bundle().apply { putString("tab_title", titles[1]) } })
        //初始化tab，即初始化indicator
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setScrollPivotX(0.65f)
        commonNavigator.setAdapter(TabIndicatorAdapter(this, titles))
        (binding as LookQuicklyBinding).miTitleTabs.setNavigator(commonNavigator)
        (binding as LookQuicklyBinding).miTitleTabs.onPageSelected(0);
        currentTab=0
        if (null!=pagerIndicator){
            pagerIndicator!!.animateTo(0,0,0)
        }
        //为ViewPager页面绑定适配器
        val adapter = FragmentListAdapter(fragments, this)
        (binding as LookQuicklyBinding).vp.setAdapter(adapter)
        (binding as LookQuicklyBinding).vp.setUserInputEnabled(true)
        (binding as LookQuicklyBinding).vp.setCurrentItem(0)
        //下面这行代码用来联动indicator和viewpager，使二者位置相对应
        val pageListener = MagicIndicatorPageListener((binding as LookQuicklyBinding).miTitleTabs, this, 4)
        (binding as LookQuicklyBinding).vp.registerOnPageChangeCallback(pageListener)
        (binding as LookQuicklyBinding).miTitleTabs.visibility = View.GONE
    }

    var currentTab=0
    /**
     * Starts true, so isShortVideoSelected can be true before the first onResume; onPause sets it
     * back to false.
     */
    private var isResumed = true

    /** The short-video page is the one shown while this fragment is resumed. */
    val isShortVideoSelected: Boolean
        get() = isResumed && currentTab == 0

    override fun onPause() {
        super.onPause()
        isResumed = false
        CommonUtils.getAudioFocusHelper().abandonFocus()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true

        // Skipped when no activity is attached; onPause still gives up focus either way.
        activity?.let {
            CommonUtils.getAudioFocusHelper().requestFocus(it)
        }
    }

}
