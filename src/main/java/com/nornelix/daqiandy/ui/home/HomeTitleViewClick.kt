/*
 * Handles a tap on a home tab title. It animates the shared indicator from HomeFragment.sTabIndex
 * to this tab, jumps the pager without smooth scrolling, restores a saved title-bar background for
 * the first three tabs, and then reports the click.
 */
package com.nornelix.daqiandy.ui.home

import com.nornelix.daqiandy.widgets.ScaleTransitionPager1TitleView
import logging.logInfoTagged
import app.analytics.EventTracker

class HomeTitleViewClick(
    private val position: Int,
    private val fragment: HomeFragment,
    private val adapter: HomeTabAdapter
) : Function1<android.view.View, Unit> {

    override fun invoke(it: android.view.View) {
        logInfoTagged("getTitleView===" + position)
        // Nothing animates until the adapter has created the indicator.
        fragment.indicator?.animateTo(HomeFragment.sTabIndex, position, 200L)
        fragment.binding.homePager.setCurrentItem(position, false)

        // Only positions 0 to 2 look up a saved background; a missing entry or an alpha of 0 or
        // below leaves the bar unchanged.
        if (position < 3) {
            val bgValue = fragment.tabValues[HomeFragment.bannerIdOf(position).value]
            if (bgValue != null && (bgValue.alp.toFloat()) > 0) {
                fragment.binding.titleLayout.isSelected = !bgValue.select
                fragment.binding.titleLayout.alpha = bgValue.alp / 255.toFloat()
            }
        }
        EventTracker.trackHomeTopBarClick(
            position,
            adapter.tags[position].title
        )
    }
}
