/*
 * Reacts to a boolean reduce-time answer by hiding or showing the buy button on the film detail
 * binding. True hides llBuyBtn. False shows the button only when the view model's
 * pendingResolution is not 1 and the button is not already visible, and it logs one watch-buy
 * event each time the button appears. The reduceTime flag from the constructor feeds only the log
 * line.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import app.binding.FilmDetailBinding;

import app.analytics.EventTracker;

import util.AppUtils;

public final class BannerVisibilityHandler implements kotlin.jvm.functions.Function1 {
    public final int mode;
    /**
     * Carried only into the log text; it never changes visibility.
     */
    public final Boolean reduceTime;
    public final VideoContentActivity activity;

    public BannerVisibilityHandler(Boolean bool, VideoContentActivity videoContentActivity, int mode) {
        this.mode = mode;
        this.reduceTime = bool;
        this.activity = videoContentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        VideoContentActivity videoContentActivity = this.activity;
        Boolean bool = this.reduceTime;
        // The argument must be a Boolean: any other type fails the cast, and null fails the
        // unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (mode) {
            case 0:
                {
                    int index = VideoContentActivity.DEFAULT_INDEX;
                    AppUtils.log("getFilmReduceTimeState===777===" + booleanValue + "==" + bool);
                    // In the setVisibility calls below, 8 is View.GONE and 0 is View.VISIBLE.
                    if (booleanValue) {
                        ((FilmDetailBinding) videoContentActivity.getBinding()).llBuyBtn.setVisibility(8);
                    } else {
                        Integer pendingResolution = videoContentActivity.getViewModel().pendingResolution;
                        // A null pendingResolution counts as not 1, so the button can still
                        // appear. The visibility check stops a repeated false answer from logging
                        // the event a second time.
                        if ((pendingResolution == null || pendingResolution.intValue() != 1) && ((FilmDetailBinding) videoContentActivity.getBinding()).llBuyBtn.getVisibility() != 0) {
                            ((FilmDetailBinding) videoContentActivity.getBinding()).llBuyBtn.setVisibility(0);
                            EventTracker.logWatchBuy(0);
                        }
                    }
                    return unit;
                }
            // Any mode other than 0 runs the same steps as mode 0, so mode does not change the
            // outcome.
            default:
                {
                    int index = VideoContentActivity.DEFAULT_INDEX;
                    AppUtils.log("getFilmReduceTimeState===777===" + booleanValue + "==" + bool);
                    if (booleanValue) {
                        ((FilmDetailBinding) videoContentActivity.getBinding()).llBuyBtn.setVisibility(8);
                    } else {
                        Integer pendingResolution = videoContentActivity.getViewModel().pendingResolution;
                        if ((pendingResolution == null || pendingResolution.intValue() != 1) && ((FilmDetailBinding) videoContentActivity.getBinding()).llBuyBtn.getVisibility() != 0) {
                            ((FilmDetailBinding) videoContentActivity.getBinding()).llBuyBtn.setVisibility(0);
                            EventTracker.logWatchBuy(0);
                        }
                    }
                    return unit;
                }
        }
    }
}
