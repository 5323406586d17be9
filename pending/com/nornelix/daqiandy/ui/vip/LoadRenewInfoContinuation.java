/*
 * Lets VipRepository.loadRenewInfo continue after suspending: invokeSuspend keeps the resumed
 * value, sets the high bit of label and calls loadRenewInfo again, passing this continuation that
 * also holds spill0.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRenewInfoContinuation extends ContinuationImpl {
    Object spill0;
    int label;
    Object result;
    final VipRepository owner;

    public LoadRenewInfoContinuation(VipRepository vipRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = vipRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRenewInfo(null, this);
    }
}
