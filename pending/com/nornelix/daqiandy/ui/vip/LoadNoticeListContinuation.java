/*
 * Carries VipRepository.loadNoticeList across suspension points; each resume stores its value in
 * result, ORs Integer.MIN_VALUE into label and calls loadNoticeList again with this continuation
 * and its one spill slot.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadNoticeListContinuation extends ContinuationImpl {
    Object spill0;
    int label;
    Object result;
    final VipRepository owner;

    public LoadNoticeListContinuation(VipRepository vipRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = vipRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadNoticeList(null, this);
    }
}
