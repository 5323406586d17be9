/*
 * Finishes one queued popup on the film detail activity and moves on to the next. onCancel and
 * onConfirm drop the popup from pendingFragments and clear introFragment. onDismiss and onShow
 * drop it from the list returned by getMTabs and clear popupDialogSecond. Every path then calls
 * showNextPopup.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import com.nornelix.daqiandy.bean.CommonPopupDialogBean;
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogCallback;
import com.nornelix.daqiandy.ui.filmdetail.fragment.VisibilityCallback;

public final class CommonPopupCloseListener implements DialogCallback, VisibilityCallback {
    public final VideoContentActivity activity;
    public final CommonPopupDialogBean popup;

    public CommonPopupCloseListener(VideoContentActivity videoContentActivity, CommonPopupDialogBean commonPopupDialogBean) {
        this.activity = videoContentActivity;
        this.popup = commonPopupDialogBean;
    }

    @Override
    public void onCancel() {
        VideoContentActivity videoContentActivity = this.activity;
        // The popup and the held reference are cleared before showNextPopup runs, so that call no
        // longer finds this popup in pendingFragments.
        videoContentActivity.pendingFragments.remove(this.popup);
        videoContentActivity.introFragment = null;
        videoContentActivity.showNextPopup();
    }

    @Override
    public void onConfirm() {
        VideoContentActivity videoContentActivity = this.activity;
        videoContentActivity.pendingFragments.remove(this.popup);
        videoContentActivity.introFragment = null;
        videoContentActivity.showNextPopup();
    }

    @Override
    public void onDismiss() {
        VideoContentActivity videoContentActivity = this.activity;
        videoContentActivity.getMTabs().remove(this.popup);
        videoContentActivity.popupDialogSecond = null;
        videoContentActivity.showNextPopup();
    }

    @Override
    public void onShow() {
        VideoContentActivity videoContentActivity = this.activity;
        // onShow does exactly what onDismiss does, so showing this popup already removes it and
        // advances the queue.
        videoContentActivity.getMTabs().remove(this.popup);
        videoContentActivity.popupDialogSecond = null;
        videoContentActivity.showNextPopup();
    }
}
