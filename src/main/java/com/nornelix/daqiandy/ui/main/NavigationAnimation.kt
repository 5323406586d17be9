package com.nornelix.daqiandy.ui.main

/**
 * The icon animation of each bottom navigation tab.
 */
enum class NavigationAnimation {
    HOME,
    FILTER,
    SPORTS,
    MINE,
}
