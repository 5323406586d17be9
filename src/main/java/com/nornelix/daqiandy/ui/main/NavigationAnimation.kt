package com.nornelix.daqiandy.ui.main

import com.hugewaves.vidiwave.R

/**
 * The icon animation of each bottom navigation tab, with the still [icon] that the tab shows.
 */
enum class NavigationAnimation(val icon: Int) {
    HOME(R.drawable.ic_main_tab_home),
    FILTER(R.drawable.ic_main_tab_browse),
    SPORTS(R.drawable.ic_main_tab_sports),
    MINE(R.drawable.ic_main_tab_me),
}
