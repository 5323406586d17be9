/*
 * VIP dialog listener for the detail activity in which only the right button acts. It logs a
 * quality click and, after one second, posts a mode-3 MovieActionRunnable for position on the
 * player; closing the dialog or pressing the left button does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import app.analytics.EventTracker;

import com.nornelix.daqiandy.ui.vip.VipDialogListener;

public final class VipDialogCallback implements VipDialogListener {
    public final VideoContentActivity activity;
    public final int position;

    public VipDialogCallback(VideoContentActivity videoContentActivity, int position) {
        this.activity = videoContentActivity;
        this.position = position;
    }

    @Override // com.nornelix.daqiandy.ui.vip.VipDialogListener
    public final void leftBtnClick() {
    }


    @Override // com.nornelix.daqiandy.ui.vip.VipDialogListener
    public final void rightBtnClick() {
        EventTracker.logQualityClick(1);

        int requestCode = VideoContentActivity.REQUEST_CODE_NONE;
        VideoContentActivity activity = this.activity;

        // postDelayed queues the action on the player view and runs it after 1000 ms.
        activity.getPlayer().postDelayed(new MovieActionRunnable(activity, position, 3), 1000L);
    }


    @Override // com.nornelix.daqiandy.ui.vip.VipDialogListener
    public final void closeDialog() {
    }
}
