package com.nornelix.daqiandy.ui.mine;

import com.nornelix.daqiandy.bean.CommonPopupDialogBean;
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogCallback;
import com.nornelix.daqiandy.ui.filmdetail.fragment.VisibilityCallback;

// Removes the finished popup from its queue and shows the next one
public final class PopupDismissListener implements DialogCallback, VisibilityCallback {
    public final MineFragment fragment;
    public final CommonPopupDialogBean popupBean;
    public PopupDismissListener(MineFragment frag, CommonPopupDialogBean bean) { this.fragment = frag; this.popupBean = bean; }

    /**
     * Confirm and cancel both act on the common queue; show and dismiss act on the top queue.
     */
    @Override public void onConfirm() {
        MineFragment f = this.fragment;
        // remove matches by equals; a bean already gone is a no-op, and the next popup still
        // shows.
        f.commonPopupQueue.remove(popupBean);
        // Cleared before showNextCommonPopup runs, so that call sees no dialog held.
        f.commonOperationDialog = null;
        f.showNextCommonPopup();
    }

    @Override public void onCancel() {
        MineFragment f = this.fragment;
        f.commonPopupQueue.remove(popupBean);
        f.commonOperationDialog = null;
        f.showNextCommonPopup();
    }

    @Override public void onShow() {
        MineFragment f = this.fragment;
        f.commonTopPopupQueue.remove(popupBean);
        f.commonOperationTopDialog = null;
        f.showNextTopPopup();
    }

    @Override public void onDismiss() {
        MineFragment f = this.fragment;
        f.commonTopPopupQueue.remove(popupBean);
        f.commonOperationTopDialog = null;
        f.showNextTopPopup();
    }
}
