/*
 * Runnable that opens a self-operated ad in one of two ways, picked by the constructor used. The
 * Activity constructor sets mode 0, and run starts SelfOperateAdsActivity with orientation, close
 * popup content, film name, film id and page type as Intent extras. The AdsShowManager constructor
 * sets mode 1, and run logs a basic_vip_ads event to two sinks before passing the same details to
 * showSelfOperateAds. The context field holds whichever target was given, and run casts it back
 * according to mode.
 */
package com.nornelix.daqiandy.ui.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import tracking.AnalyticsProvider;
import com.nornelix.daqiandy.bean.AdsMaxStateBean;
import com.nornelix.daqiandy.log.LogEventManager;
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean;
import app.dispatch.AppHelpers;
import ads.display.AdsShowManager;
import logging.LogUtil;
import rewardads.RewardAdLoader;

public final class AdsStartTask implements Runnable {
    // 0: open the self-operated ads page on the activity, 1: show the ads through the show manager
    public final int mode;
    public final Object context;
    public final TopViewContentBean closePopup;
    public final String filmName;
    public final Long filmId;
    public final boolean screenOrientation;

    /**
     * Mode 0 constructor: the activity is stored as context, and run casts it back to Activity.
     */
    public AdsStartTask(Activity activity, boolean screenOrientation, TopViewContentBean closePopup, String filmName, Long filmId, int pageType) {
        this.mode = 0;
        this.context = activity;
        this.screenOrientation = screenOrientation;
        this.closePopup = closePopup;
        this.filmName = filmName;
        this.filmId = filmId;
        this.pageType = pageType;
    }

    public final int pageType;

    /**
     * Mode 1 constructor: the manager is stored as context, and run casts it back to
     * AdsShowManager.
     */
    public AdsStartTask(boolean isLand, AdsMaxStateBean adsMaxStateBean, TopViewContentBean closePopup, boolean isReady, AdsMaxStateBean adsMaxStateBean2, boolean screenOrientation, String filmName, Long filmId, AdsShowManager adsShowManager, int pageType) {
        this.mode = 1;
        this.closePopup = closePopup;
        this.screenOrientation = screenOrientation;
        this.filmName = filmName;
        this.filmId = filmId;
        this.context = adsShowManager;
        this.pageType = pageType;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.context;
        // Only mode 0 opens the screen directly; every other value takes the show manager branch.
        switch (mode) {
            case 0: {
                Activity activity = (Activity) target;
                boolean screenOrientation = this.screenOrientation;
                TopViewContentBean closePopup = this.closePopup;
                String filmName = this.filmName;
                Long filmId = this.filmId;
                int pageType = this.pageType;
                try {
                    // A finishing or destroyed activity is skipped, so no screen opens over one
                    // that is going away; any exception from starting it is logged through
                    // logCrash and swallowed, so run never throws from this branch.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Intent intent = new Intent(activity, SelfOperateAdsActivity.class);
                        intent.putExtra("screenOrientation", screenOrientation);
                        // putExtra takes the popup content as an object, so TopViewContentBean
                        // must fit an Intent extra overload for this to compile.
                        intent.putExtra("close_pop_str", closePopup);
                        intent.putExtra("film_name", filmName);
                        intent.putExtra("film_id", filmId);
                        intent.putExtra("page_type", pageType);
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    LogUtil.logCrash(e);
                    return;
                }
            }
            default: {
                // Reached for any mode other than 0, so context must be an AdsShowManager here.
                AdsShowManager adsShowManager = (AdsShowManager) target;
                LogUtil.logPlain("AdmobRewardView ===showAdmob==Delayed");
                Object rewardLock = RewardAdLoader.lock;

                // Forces the shared helper to be created before the ad shows; the returned
                // instance is not kept.
                AdsConfigHelper.getInstance();
                Bundle bundle = new Bundle();
                // One empty bundle goes under the same event name to AnalyticsProvider and to
                // LogEventManager.
                AnalyticsProvider.getInstance().logEvent("basic_vip_ads", bundle);
                AppHelpers.logEvent(bundle, LogEventManager.Companion.getInstance(), "basic_vip_ads");
                boolean screenOrientation = this.screenOrientation;
                TopViewContentBean closePopup = this.closePopup;
                String filmName = this.filmName;
                Long filmId = this.filmId;
                int pageType = this.pageType;
                adsShowManager.showSelfOperateAds(screenOrientation, closePopup, filmName, filmId, pageType);
                return;
            }
        }
    }

}
