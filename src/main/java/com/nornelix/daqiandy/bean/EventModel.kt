/*
 * Groups the payload classes for bottom-navigation clicks and reselection; as data classes they
 * compare by value.
 */
package com.nornelix.daqiandy.bean

class EventModel {

    /**
     * Home底导点击
     */
    data class HomeNavTagClick(val bannerId: BannerId)

    /**
     * 底导重复选中
     */
    data class MainNavTagReselected(val itemId: Int)
}
