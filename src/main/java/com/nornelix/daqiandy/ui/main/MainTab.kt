package com.nornelix.daqiandy.ui.main

/**
 * What a first-start guide of the main screen points at; the home's search bar is the one the
 * home tab hides when it is used. GuideStep and GuideTarget (in the Unstarted files) are this too.
 */
enum class MainTab {
    SEARCH,
}
