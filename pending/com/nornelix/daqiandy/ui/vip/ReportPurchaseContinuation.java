/*
 * Resumes VipRepository.reportPurchase; its constructor accepts any Continuation, not only a
 * ContinuationImpl, as the caller to return to, and invokeSuspend stores the result, sets the top
 * bit of label and re-enters reportPurchase with this object.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportPurchaseContinuation extends ContinuationImpl {
    Object spill0;
    int label;
    Object result;
    final VipRepository owner;

    public ReportPurchaseContinuation(VipRepository vipRepository, Continuation continuation) {
        super(continuation);
        this.owner = vipRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reportPurchase(null, this);
    }
}
