/*
 * Responds to the VIP dialog on the video page by logging play page payment events with the view
 * model's movieId: 1 on show, 2 for the right button and 3 for the left. The right button opens
 * the purchase screen one second later through MovieActionRunnable type 2 with the stored code.
 * The left button first returns the player to normal screen, then posts VideoContentActionRunnable
 * action 6 after one second.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import app.analytics.EventTracker;

import com.nornelix.daqiandy.ui.vip.VipDialogListener;

public final class ScreenChangeListener implements VipDialogListener {

    public final VideoContentActivity activity;

    public final int code;

    public ScreenChangeListener(VideoContentActivity videoContentActivity, int code) {
        this.activity = videoContentActivity;
        this.code = code;
    }

    @Override
    public final void rightBtnClick() {
        VideoContentActivity videoContentActivity = this.activity;
        EventTracker.logPlayPagePayment(2, videoContentActivity.getViewModel().movieId);
        videoContentActivity.getPlayer().postDelayed(new MovieActionRunnable(videoContentActivity, this.code, 2), 1000L);
    }

    /** Closing the dialog logs nothing. */
    @Override
    public final void closeDialog() {
    }

    @Override
    public final void onShow() {
        VideoContentActivity videoContentActivity = this.activity;
        EventTracker.logPlayPagePayment(1, videoContentActivity.getViewModel().movieId);
    }

    @Override
    public final void leftBtnClick() {
        VideoContentActivity videoContentActivity = this.activity;
        EventTracker.logPlayPagePayment(3, videoContentActivity.getViewModel().movieId);
        videoContentActivity.getPlayer().gotoNormalScreen();
        videoContentActivity.getPlayer().postDelayed(new VideoContentActionRunnable(videoContentActivity, 6), 1000L);
    }
}
