/*
 * Saved state for VipRepository.requestVipInfo: invokeSuspend stores the resumed result, then
 * re-enters requestVipInfo with a null first argument and this object.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MResumeContinuation extends ContinuationImpl {

    Object  savedValue;
    int  label;
    Object result;
    final VipRepository repository;

    public MResumeContinuation(VipRepository vipRepository,
                              ContinuationImpl continuation) {
        super(continuation);
        repository = vipRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit, keeping label's lower bits.
        label |= Integer.MIN_VALUE;
        return repository.requestVipInfo(null, this);
    }
}
