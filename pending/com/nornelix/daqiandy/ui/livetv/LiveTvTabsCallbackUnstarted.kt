/*
 * Unstarted: nothing in the app constructs or calls LiveTvTabsCallback, and it reads LiveTvFragment's showEmptyState, miTitleTabs, viewPager and viewModelDelegate, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.livetv

import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.pager.FragmentListAdapter
import com.nornelix.daqiandy.bean.LiveTVLanguageBean
import com.nornelix.daqiandy.ui.download.MagicIndicatorPageListener
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.filmrank.TextWidthDrawable
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Sends one observed value to one of three handlers picked by caseIndex, casting it to the type
 * that handler expects. Case 0 rebuilds the tab strip and the pager from a list of languages, case
 * 1 shows the empty state when the flag is true, and any other index asks the view model to load
 * the default channels. All three work on the host fragment's state: its tab titles, binding
 * views, selected index and pager indicator.
 */
class LiveTvTabsCallback(
    val host: LiveTvFragment2,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    // caseIndex selects which of the fragment's callbacks this instance stands for
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) = when (caseIndex) {
        // Only the List part of this cast is checked at run time, so a wrong element type fails
        // later, when a tab is read.
        0 -> bindTabs(value as List<LiveTVLanguageBean>)
        // Boolean is non-null here, so a null value throws at this cast.
        1 -> handleTabsLoaded(value as Boolean)
        else -> retryLoadDefaultChannels()
    }

    private fun bindTabs(tabs: List<LiveTVLanguageBean>) {
        host.showEmptyState(false)
        // Titles are replaced rather than appended, so a second emission doesn't duplicate tabs.
        host.tabTitles.clear()
        host.tabTitles.addAll(tabs)
        val commonNavigator = CommonNavigator(host.context)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = TabIndicatorAdapter(host, tabs)
        commonNavigator.isFollowTouch = false
        host.binding.miTitleTabs.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        // 2 is LinearLayout's SHOW_DIVIDER_MIDDLE, so dividers go only between tabs.
        titleContainer.showDividers = 2
        titleContainer.dividerDrawable = TextWidthDrawable(host, 1)
        val mMagicIndicator = host.binding.miTitleTabs
        host.binding.viewPager.b(MagicIndicatorPageListener(mMagicIndicator, host, 2))
        // The indicator, selectedIndex and pager (set to item 0 below) are all reset to the first
        // tab so they agree after a rebuild.
        host.binding.miTitleTabs.onPageSelected(0)
        host.selectedIndex = 0
        host.pagerIndicator?.animateTo(0, 0, 0L)

        val fragments: MutableList<Fragment> = ArrayList()
        tabs.forEach { tab ->
            val fragment: Fragment = LiveTvFragment()
            val bundle = Bundle()
            // A tab with no value opens its page with 0.
            bundle.putLong("param1", tab.value ?: 0L)
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        // A new adapter holds one page per tab, in list order, replacing any earlier pages.
        host.binding.viewPager.adapter = FragmentListAdapter(fragments, host.requireActivity())
        host.binding.viewPager.currentItem = 0
        // Keeps saved pager state from overriding the reset to item 0.
        host.binding.viewPager.isSaveEnabled = false
    }

    private fun handleTabsLoaded(showEmptyState: Boolean) {
        // False does nothing, so it never hides an empty state that is already shown.
        if (showEmptyState) {
            host.showEmptyState(true)
        }
    }

    /**
     * Fails at the cast if the delegate holds another type.
     */
    private fun retryLoadDefaultChannels() {
        (host.viewModelDelegate.value as LiveTvViewModel).loadDefaultChannels()
    }
}
