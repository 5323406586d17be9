/*
 * Listens to a popup built from one CommonPopupDialogBean and advances the activity's popup
 * queues. The dialog-result callbacks remove the bean from topPopupQueue, clear commonDialog and
 * call showCenterPopup; the visibility callbacks remove it from bottomPopupQueue, clear
 * topPopupDialog and call showTopPopup. In each case the bean is removed and the dialog field
 * reset before the show call runs.
 */
package com.nornelix.daqiandy.ui.vip;

import com.nornelix.daqiandy.bean.CommonPopupDialogBean;
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogCallback;
import com.nornelix.daqiandy.ui.filmdetail.fragment.VisibilityCallback;

public final class PurchasePopupListener implements DialogCallback, VisibilityCallback {
    public final CommonPopupDialogBean bean;
    public final PremiumPurchaseWebViewActivity activity;

    public PurchasePopupListener(PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity, CommonPopupDialogBean commonPopupDialogBean) {
        this.activity = premiumPurchaseWebViewActivity;
        this.bean = commonPopupDialogBean;
    }

    @Override
    public void onConfirm() {
        PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity = this.activity;
        // onConfirm and onCancel do identical work, so either way of leaving the dialog advances
        // topPopupQueue.
        premiumPurchaseWebViewActivity.topPopupQueue.remove(this.bean);
        premiumPurchaseWebViewActivity.commonDialog = null;
        premiumPurchaseWebViewActivity.showCenterPopup();
    }

    @Override
    public void onCancel() {
        PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity = this.activity;
        premiumPurchaseWebViewActivity.topPopupQueue.remove(this.bean);
        premiumPurchaseWebViewActivity.commonDialog = null;
        premiumPurchaseWebViewActivity.showCenterPopup();
    }

    @Override
    public void onShow() {
        PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity = this.activity;
        // onShow advances bottomPopupQueue just as onDismiss does, so the next show request is
        // made as soon as this popup appears, not when it closes.
        premiumPurchaseWebViewActivity.bottomPopupQueue.remove(this.bean);
        premiumPurchaseWebViewActivity.topPopupDialog = null;
        premiumPurchaseWebViewActivity.showTopPopup();
    }

    @Override
    public void onDismiss() {
        PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity = this.activity;
        premiumPurchaseWebViewActivity.bottomPopupQueue.remove(this.bean);
        premiumPurchaseWebViewActivity.topPopupDialog = null;
        premiumPurchaseWebViewActivity.showTopPopup();
    }
}
