/*
 * Links one popup's lifecycle to HomePageFragment's two popup queues. onConfirm and onCancel act
 * on the bottom queue (bottomPopups, commonDialog, showNextBottomPopup), while onShow and
 * onDismiss act on the top queue (topPopups, topDialog, showNextTopPopup).
 */
package com.nornelix.daqiandy.ui.homepage;

import androidx.fragment.app.FragmentActivity;

import com.nornelix.daqiandy.bean.CommonPopupDialogBean;
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogCallback;
import com.nornelix.daqiandy.ui.filmdetail.fragment.VisibilityCallback;
import com.nornelix.daqiandy.ui.main.MainActivity;

/**
 * Callbacks of a home-page popup dialog. Each removes the dialog's bean from its queue, clears the
 * shown dialog and shows the next popup; onConfirm and onDismiss also notify MainActivity first.
 */
public final class PopupDialogCallbacks implements DialogCallback, VisibilityCallback {
    public final CommonPopupDialogBean bean;
    public final HomePageFragment owner;

    public PopupDialogCallbacks(HomePageFragment owner, CommonPopupDialogBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        HomePageFragment app = owner;
        FragmentActivity activity = app.getActivity();
        // getActivity may return null or a different activity; in either case the flag step is
        // skipped, but the queue handling still runs.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.setSuppressGuideOnPause(true);
        }
        // The bean is removed and the dialog field cleared before showNextBottomPopup runs, so
        // that call sees the finished popup gone and the slot empty.
        app.bottomPopups.remove(bean);
        app.commonDialog = null;
        app.showNextBottomPopup();
    }

    @Override
    public void onCancel() {
        HomePageFragment app = owner;
        app.bottomPopups.remove(bean);
        app.commonDialog = null;
        app.showNextBottomPopup();
    }

    @Override
    public void onShow() {
        HomePageFragment app = owner;
        // onShow advances the top queue as soon as the dialog appears, in the same way onDismiss
        // does when it closes.
        app.topPopups.remove(bean);
        app.topDialog = null;
        app.showNextTopPopup();
    }

    @Override
    public void onDismiss() {
        HomePageFragment app = owner;
        FragmentActivity activity = app.getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.setSuppressGuideOnPause(true);
        }
        app.topPopups.remove(bean);
        app.topDialog = null;
        app.showNextTopPopup();
    }
}
