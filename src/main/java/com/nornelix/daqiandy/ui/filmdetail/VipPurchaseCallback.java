/*
 * Answers the VIP dialog's buttons on the film detail screen, logging a payment event with the
 * movie id for each.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import com.nornelix.daqiandy.ui.vip.VipDialogListener;

import app.analytics.EventTracker;

public final class VipPurchaseCallback implements VipDialogListener {
    public final VideoContentActivity activity;
    public final int requestCode;

    public VipPurchaseCallback(VideoContentActivity videoContentActivity, int requestCode) {
        this.activity = videoContentActivity;
        this.requestCode = requestCode;
    }

    /**
     * Left logs 3 and leaves fullscreen at once, then after one second posts a
     * VideoContentActionRunnable built with 5 on the player.
     */
    @Override
    public void leftBtnClick() {
        VideoContentActivity videoContentActivity = this.activity;
        EventTracker.logPlayPagePayment(3, videoContentActivity.getViewModel().movieId);
        videoContentActivity.getPlayer().gotoNormalScreen();
        videoContentActivity.getPlayer().postDelayed(new VideoContentActionRunnable(videoContentActivity, 5), 1000L);
    }

    /**
     * Right logs 2 and, after one second, posts a MovieActionRunnable carrying the stored
     * requestCode.
     */
    @Override
    public void rightBtnClick() {
        VideoContentActivity videoContentActivity = this.activity;
        EventTracker.logPlayPagePayment(2, videoContentActivity.getViewModel().movieId);
        videoContentActivity.getPlayer().postDelayed(new MovieActionRunnable(videoContentActivity, this.requestCode, 1), 1000L);
    }

    /**
     * Closing only logs 1; nothing on screen changes.
     */
    @Override
    public void closeDialog() {
        EventTracker.logPlayPagePayment(1, this.activity.getViewModel().movieId);
    }
}
