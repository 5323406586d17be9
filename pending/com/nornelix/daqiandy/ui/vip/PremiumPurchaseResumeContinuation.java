/*
 * Saved state for the static PremiumPurchaseWebViewActivity.checkAdsEnabled: invokeSuspend stores
 * the resumed result, then re-enters checkAdsEnabled with the held activity, 0 and this object.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PremiumPurchaseResumeContinuation extends ContinuationImpl {

    int  label;
    Object result;
    final PremiumPurchaseWebViewActivity activity;

    public PremiumPurchaseResumeContinuation(PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity,
                              ContinuationImpl continuation) {
        super(continuation);
        this.activity = premiumPurchaseWebViewActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit, keeping label's lower bits.
        label |= Integer.MIN_VALUE;
        return PremiumPurchaseWebViewActivity.checkAdsEnabled(this.activity, 0, this);
    }
}
