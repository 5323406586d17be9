/*
 * Saved state for VipRepository.requestVipConfig: invokeSuspend stores the resumed result, then
 * re-enters requestVipConfig, which takes only this object as its argument.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UResumeContinuation extends ContinuationImpl {

    Object  savedValue;
    int  label;
    Object result;
    final VipRepository repository;

    public UResumeContinuation(VipRepository vipRepository,
                              ContinuationImpl continuation) {
        super(continuation);
        repository = vipRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit, keeping label's lower bits.
        label |= Integer.MIN_VALUE;
        return this.repository.requestVipConfig(this);
    }
}
