package com.nornelix.daqiandy.ui.home

import android.app.Activity
import com.therouter.router.Navigator

/**
 * Opens the screens that the home tab links to through their route paths.
 */
object NavigationServiceRouter {
    private val homeNavigation = HomeNavigation()

    fun home(): HomeNavigation = homeNavigation

    class HomeNavigation {
        /** Opens search; the keyword is not passed on, the search screen picks its own tip. */
        fun goSearch(activity: Activity, keyword: String) {
            Navigator("/app/SearchActivity").navigation(activity)
        }
    }
}
