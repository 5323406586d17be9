/*
 * Restyles the ad-unlock button with its background shape, unlock icon, free-watch label and
 * highlight text colour, all taken from app resources.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.hugewaves.vidiwave.R
import app.util3.AppHelper as ImageLoader

internal suspend fun unlockAdButton(activity: VideoContentActivity) {
    activity.binding.adUnlockLayout.setBackgroundResource(R.drawable.shape_film_ad_play)
    ImageLoader.loadDrawable(activity.binding.imgAdPlay, activity, R.drawable.ic_film_ad_unlock)
    activity.binding.tvAdUnlock.setText( activity.getString(R.string.unlocked_watch_free))
    activity.binding.tvAdUnlock.setTextColor(activity.getColor(R.color.color_ffe291))
}
