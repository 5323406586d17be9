/*
 * Keeps VipPurchaseViewModel.purchaseProduct resumable, saving up to three locals in spill0 to
 * spill2 along with label and result. invokeSuspend stores the resumed value, sets the sign bit of
 * label and re-enters purchaseProduct with zero primitives, nulls and this continuation.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseProductContinuation extends ContinuationImpl {
    Object spill0;
    Object spill1;
    Object spill2;
    int label;
    Object result;
    final VipPurchaseViewModel owner;

    public PurchaseProductContinuation(VipPurchaseViewModel vipPurchaseViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = vipPurchaseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        VipPurchaseViewModel vipPurchaseViewModel = this.owner;
        int stateIdle = VipPurchaseViewModel.STATE_IDLE;
        return vipPurchaseViewModel.purchaseProduct(0, 0L, null, null, this);
    }
}
