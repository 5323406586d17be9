/*
 * Opens the login dialog over the activity, passing favoriteIcon through.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.login.LoginViewModel

fun showVideoContentCoroutine(
    activity: VideoContentActivity,
    favoriteIcon: Int?
) {
    LoginViewModel.showLoginDialog(activity, favoriteIcon)
}
