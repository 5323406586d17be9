package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.google.android.material.tabs.TabLayout
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity

/**
 * Posted after a tab strip is filled, so that its tabs are laid out. Kind 1: [target] is the
 * TabLayout, slid to its selected tab. Kind 2: [target] is the rank screen, whose tag tab of the
 * tag asked for (its view model's currentTagId) is selected.
 */
class SlideTabSelectedDispatch(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val tabs = target as TabLayout
                tabs.setScrollPosition(maxOf(tabs.selectedTabPosition, 0), 0f, true)
            }
            2 -> {
                val activity = target as FilmRankNewActivity
                val tabs = activity.binding.filmTagTabs
                for (index in 0 until tabs.tabCount) {
                    val tab = tabs.getTabAt(index)
                    if (tab?.tag == activity.viewModel.currentTagId) {
                        tab.select()
                        break
                    }
                }
            }
        }
    }
}
