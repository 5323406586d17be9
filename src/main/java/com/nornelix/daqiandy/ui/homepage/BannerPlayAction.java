/*
 * Runs one of two home-page actions, chosen by type, when invoked as a Kotlin Function0, and
 * returns Unit. Type 0 opens the home banner through the fragment's view model unless a fast-click
 * guard for VideoContentActivity trips. It then reports a click event named after the banner's
 * tab, both to Firebase Analytics and to LogEventManager. Any other type hides the bottom login
 * view.
 */
package com.nornelix.daqiandy.ui.homepage;

import android.os.Bundle;

import app.binding.HomePageBinding;
import app.dispatch.AppHelpers;
import logging.LogUtil;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nornelix.daqiandy.bean.BannerId;
import com.nornelix.daqiandy.log.LogEventManager;

public final class BannerPlayAction implements kotlin.jvm.functions.Function0 {

    /**
     * Picks the action: 0 plays the banner, and any other value hides the login view.
     */
    public final int type;

    public final HomePageFragment owner;


    public BannerPlayAction(HomePageFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                LogUtil.debug("getAdState====invoke==" + System.currentTimeMillis());
                // Repeated taps in quick succession are dropped here, so neither the jump nor the
                // click event happens.
                if (FastClickUtil.isFastClickActivity("VideoContentActivity")) {
                    LogUtil.info("MaxRewardView=====getAdState====invoke==FastClickUtil");
                } else {
                    HomePageFragment fragment = this.owner;
                    LogUtil.info("MaxRewardView=====getAdState====invoke==2222");
                    // The banner jump runs before the tab check. It happens even when the banner
                    // id matches none of the four tabs below, and in that case no event is logged.
                    fragment.getViewModel().jumpBanner(fragment, false, true, fragment.getViewModel().getHomeBanner());
                    // Report the banner click for the tab the banner belongs to
                    int bannerType = fragment.getBannerId();
                    if (bannerType == BannerId.SELETED.getValue()) {
                        tracking.AnalyticsBundleBuilder params = new tracking.AnalyticsBundleBuilder();
                        FirebaseAnalytics analytics = tracking.AnalyticsProvider.getAnalytics();
                        Bundle bundle = params.bundle;
                        // Each branch sends the same bundle and event name to two sinks: Firebase
                        // and the app's own log manager.
                        analytics.logEvent("home_featured_click_banner_play", bundle);
                        AppHelpers.logEvent(bundle, LogEventManager.Companion.getInstance(), "home_featured_click_banner_play");
                    } else if (bannerType == BannerId.TV.getValue()) {
                        tracking.AnalyticsBundleBuilder params = new tracking.AnalyticsBundleBuilder();
                        FirebaseAnalytics analytics = tracking.AnalyticsProvider.getAnalytics();
                        Bundle bundle = params.bundle;
                        analytics.logEvent("home_tvshow_click_banner_play", bundle);
                        AppHelpers.logEvent(bundle, LogEventManager.Companion.getInstance(), "home_tvshow_click_banner_play");
                    } else if (bannerType == BannerId.FILM.getValue()) {
                        tracking.AnalyticsBundleBuilder params = new tracking.AnalyticsBundleBuilder();
                        FirebaseAnalytics analytics = tracking.AnalyticsProvider.getAnalytics();
                        Bundle bundle = params.bundle;
                        analytics.logEvent("home_movie_click_banner_play", bundle);
                        AppHelpers.logEvent(bundle, LogEventManager.Companion.getInstance(), "home_movie_click_banner_play");
                    } else if (bannerType == BannerId.ANIME.getValue()) {
                        tracking.AnalyticsBundleBuilder params = new tracking.AnalyticsBundleBuilder();
                        FirebaseAnalytics analytics = tracking.AnalyticsProvider.getAnalytics();
                        Bundle bundle = params.bundle;
                        analytics.logEvent("home_anime_click_banner_play", bundle);
                        AppHelpers.logEvent(bundle, LogEventManager.Companion.getInstance(), "home_anime_click_banner_play");
                    }
                }
                return kotlin.Unit.INSTANCE;


            default:
                ((HomePageBinding) this.owner.getBinding()).ctBottomLogin.setVisibility(8);
                return kotlin.Unit.INSTANCE;


        }
    }
}
