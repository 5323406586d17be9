/*
 * Runnable that opens SelfOperateAdsLandActivity from the given activity, passing orientation,
 * close popup content, film name and film id as Intent extras. Unlike the mode 0 path in
 * AdsStartTask, it puts no page_type extra.
 */
package com.nornelix.daqiandy.ui.ads;

import android.app.Activity;
import android.content.Intent;

import com.nornelix.daqiandy.widgets.ads.TopViewContentBean;
import logging.LogUtil;

public final class LandAdsStartTask implements Runnable {
    public final Activity activity;
    public final TopViewContentBean closePopup;
    public final String filmName;
    public final Long filmId;
    public final boolean screenOrientation;

    public LandAdsStartTask(Activity activity, boolean screenOrientation, TopViewContentBean closePopup, String filmName, Long filmId) {
        this.activity = activity;
        this.screenOrientation = screenOrientation;
        this.closePopup = closePopup;
        this.filmName = filmName;
        this.filmId = filmId;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        boolean screenOrientation = this.screenOrientation;
        TopViewContentBean closePopup = this.closePopup;
        String filmName = this.filmName;
        Long filmId = this.filmId;
        try {
            // Does nothing when the activity is finishing or destroyed, so no screen is launched
            // from one that is going away.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Intent intent = new Intent(activity, SelfOperateAdsLandActivity.class);
                intent.putExtra("screenOrientation", screenOrientation);
                intent.putExtra("close_pop_str", closePopup);
                intent.putExtra("film_name", filmName);
                intent.putExtra("film_id", filmId);
                activity.startActivity(intent);
                return;
            }
            return;
        } catch (Exception e) {
            LogUtil.logCrash(e);
            return;
        }
    }
}
