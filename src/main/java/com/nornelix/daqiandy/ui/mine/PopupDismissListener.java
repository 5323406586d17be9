/*
 * Ties one popup bean to MineFragment's queues: onConfirm and onCancel drop it from the common
 * queue and advance that queue, while onShow and onDismiss do the same for the top queue.
 */
package com.nornelix.daqiandy.ui.mine;

import com.nornelix.daqiandy.bean.CommonPopupDialogBean;
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogCallback;
import com.nornelix.daqiandy.ui.filmdetail.fragment.VisibilityCallback;

// Removes the finished popup from its queue and shows the next one
public final class PopupDismissListener implements DialogCallback, VisibilityCallback {
    public final MineFragment fragment;
    public final CommonPopupDialogBean popupBean;
    public PopupDismissListener(MineFragment frag, CommonPopupDialogBean bean) { this.fragment = frag; this.popupBean = bean; }

    @Override public void onConfirm() {
        // ArrayList.remove drops only the first equal entry and does nothing if the bean is
        // absent; the dialog field is cleared before showNextCommonPopup runs, so that call sees
        // no current dialog.
        fragment.commonPopupQueue.remove(popupBean);
        fragment.commonOperationDialog = null;
        fragment.showNextCommonPopup();
    }

    @Override public void onCancel() {
        fragment.commonPopupQueue.remove(popupBean);
        fragment.commonOperationDialog = null;
        fragment.showNextCommonPopup();
    }

    @Override public void onShow() {
        fragment.commonTopPopupQueue.remove(popupBean);
        fragment.commonOperationTopDialog = null;
        fragment.showNextTopPopup();
    }

    @Override public void onDismiss() {
        fragment.commonTopPopupQueue.remove(popupBean);
        fragment.commonOperationTopDialog = null;
        fragment.showNextTopPopup();
    }
}
