/*
 * VIP dialog listener that reacts only to the right button. It logs a quality click and, one
 * second later, posts a mode-4 MovieActionRunnable for position on the player; closing the dialog
 * or pressing the left button does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import app.analytics.EventTracker;

import com.nornelix.daqiandy.ui.vip.VipDialogListener;

public final class VipDialogRetryCallback implements VipDialogListener {
    public final VideoContentActivity activity;
    public final int position;

    public VipDialogRetryCallback(VideoContentActivity videoContentActivity, int position) {
        this.activity = videoContentActivity;
        this.position = position;
    }

    @Override // com.nornelix.daqiandy.ui.vip.VipDialogListener
    public final void closeDialog() {
    }


    @Override // com.nornelix.daqiandy.ui.vip.VipDialogListener
    public final void leftBtnClick() {
    }


    @Override // com.nornelix.daqiandy.ui.vip.VipDialogListener
    public final void rightBtnClick() {
        EventTracker.logQualityClick(1);


        int requestCode = VideoContentActivity.REQUEST_CODE_NONE;
        VideoContentActivity activity = this.activity;

        // Mode 4 here, against mode 3 in the other VIP dialog callback, is the only difference
        // between the two listeners.
        activity.getPlayer().postDelayed(new MovieActionRunnable(activity, position, 4), 1000L);
    }


}
