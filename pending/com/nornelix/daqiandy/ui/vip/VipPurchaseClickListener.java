/*
 * Click handler for two controls of PremiumPurchaseWebViewActivity, picked by kind: kind 0 opens
 * the URL from VipConfig.getUserBuyRedeemSaleUrl in a web view, any other kind shows the VIP tip
 * dialog and logs popup event 6.
 */
package com.nornelix.daqiandy.ui.vip;

import android.view.View;

import app.analytics.EventTracker;
import com.nornelix.daqiandy.member.VipConfig;
import com.nornelix.daqiandy.ui.web.WebViewActivity;
import com.tencent.mmkv.MMKV;

public final class VipPurchaseClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final PremiumPurchaseWebViewActivity activity;

    public VipPurchaseClickListener(PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity, int kind) {
        this.kind = kind;
        this.activity = premiumPurchaseWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int defaultInt = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                // Popup event 7 is logged before the URL check, so it fires even when no page
                // opens.
                EventTracker.trackPopupEvent(7);
                MMKV mmkv = VipConfig.mmkv;
                String usrBuyVipRedeemSale = VipConfig.getUserBuyRedeemSaleUrl();
                // An empty URL opens nothing; isPayBack is cleared only on the branch that
                // actually launches the page.
                if (usrBuyVipRedeemSale.length() > 0) {
                    PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity = this.activity;
                    premiumPurchaseWebViewActivity.isPayBack = false;
                    int webDefaultInt = WebViewActivity.DEFAULT_INT_VALUE;
                    VipPageCallbacks.openWebView(premiumPurchaseWebViewActivity, usrBuyVipRedeemSale, null, 1, 0, 0L, false);
                    return;
                }
                return;
            default:
                int defaultInt2 = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                this.activity.showVipTipDialog(true);
                EventTracker.trackPopupEvent(6);
                return;
        }
    }
}
