/*
 * Callback bound to a PremiumPurchaseWebViewActivity, where caseId picks the action run on each
 * invoke. Most cases only call launchLifecycleTask, and case 0 is the only one that passes true.
 * Case 3 opens the order history web page taken from VipConfig. Case 6 also shows the redeem-code
 * dialog, built from the view model's order source id and last sync time. Every case returns
 * Unit.INSTANCE.
 */
package com.nornelix.daqiandy.ui.vip;

import android.os.Bundle;

import com.nornelix.daqiandy.bean.ConfigItem;
import com.nornelix.daqiandy.member.VipConfig;
import com.nornelix.daqiandy.ui.web.WebViewActivity;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumPurchaseAction implements Function0<Unit> {

    /**
     * Values 0 through 8 have their own cases; any other value behaves like the false-flag cases.
     */
    public final int caseId;
    public final PremiumPurchaseWebViewActivity activity;

    public PremiumPurchaseAction(PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity,
                             int i) {
        caseId = i ;
        activity = premiumPurchaseWebViewActivity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        final PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity = this.activity;

        int defaultIntValue;
        switch (caseId) {
            case 0:
                defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                // Case 0 is the only one that passes true.
                premiumPurchaseWebViewActivity.launchLifecycleTask(true);
                return unit;
            case 1:
                defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                premiumPurchaseWebViewActivity.launchLifecycleTask(false);
                return unit;
            case 2:
                defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                premiumPurchaseWebViewActivity.launchLifecycleTask(false);
                return unit;
            case 3:
                MMKV mmkv = VipConfig.DEFAULT;
                ConfigItem vipOrderHistoryUrl2 = VipConfig.getVipOrderHistoryUrl();
                // When the config item or its value is null, nothing is opened and the call just
                // returns Unit.
                if (vipOrderHistoryUrl2 != null) {
                    String value = vipOrderHistoryUrl2.getValue();
                    if (value != null) {
                        int webViewDefaultValue = WebViewActivity.DEFAULT_VALUE;
                        VipPageCallbacks.openWebView(this.activity, value, null, 1, 0, 0L, false);
                    }
                }
                return unit;
            case 4:
                defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                premiumPurchaseWebViewActivity.launchLifecycleTask(false);
                return unit;
            case 5:
                defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                premiumPurchaseWebViewActivity.launchLifecycleTask(false);
                return unit;
            case 6:
                defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                premiumPurchaseWebViewActivity.launchLifecycleTask(false);
                // Read once for the always-present "key" entry, so "key" holds the raw id even
                // when it is -1.
                int vipEntryId = premiumPurchaseWebViewActivity.getViewModel().getOrderSourceId();
                long movieId = premiumPurchaseWebViewActivity.getViewModel().getLastSyncTime();
                Integer entryIdValue = null;
                String movieIdValue;
                // A value of -1 leaves out the movieId entry; any other value is sent as a decimal
                // string, e.g. 1700 becomes "1700".
                if (movieId == -1L) {
                    movieIdValue = null;
                } else {
                    movieIdValue = String.valueOf(premiumPurchaseWebViewActivity.getViewModel().getLastSyncTime());
                }
                // vipEntryId is added only for ids other than -1; with source id 5 and sync time
                // -1 the bundle holds key=5 and vipEntryId=5, with no movieId.
                if (premiumPurchaseWebViewActivity.getViewModel().getOrderSourceId() != -1) {
                    entryIdValue = premiumPurchaseWebViewActivity.getViewModel().getOrderSourceId();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("key", vipEntryId);
                if (movieIdValue != null) {
                    bundle.putString("movieId", movieIdValue);
                }
                if (entryIdValue != null) {
                    bundle.putInt("vipEntryId", entryIdValue);
                }
                VipCodeDialog oVipCodeFragment = new VipCodeDialog();
                oVipCodeFragment.setArguments(bundle);
                // The dialog is stored on the activity's field before it is shown.
                premiumPurchaseWebViewActivity.dialogFragment = oVipCodeFragment;
                oVipCodeFragment.show(premiumPurchaseWebViewActivity.getSupportFragmentManager(), "RedeemCodeVipDialogFrag");
                return unit;
            case 7:
                defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                premiumPurchaseWebViewActivity.launchLifecycleTask(false);
                return unit;
            case 8:
                defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                premiumPurchaseWebViewActivity.launchLifecycleTask(false);
                return unit;
            default:
                defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                premiumPurchaseWebViewActivity.launchLifecycleTask(false);
                return unit;
        }
    }
}
