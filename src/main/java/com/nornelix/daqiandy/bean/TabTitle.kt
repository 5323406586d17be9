package com.nornelix.daqiandy.bean

/**
 * A home tab's title; [isPopular] marks the web tab that shows the hot icon.
 */
data class TabTitle(val title: String, val isPopular: Boolean = false)
