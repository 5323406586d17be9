/*
 * Saved state for VipRepository.requestOrderList: invokeSuspend stores the resumed result, then
 * re-enters requestOrderList with a null first argument and this object.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RResumeContinuation extends ContinuationImpl {

    Object  savedValue;
    int  label;
    Object result;
    final VipRepository repository;

    public RResumeContinuation(VipRepository vipRepository,
                              ContinuationImpl continuation) {
        super(continuation);
        repository = vipRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit, keeping label's lower bits.
        label |= Integer.MIN_VALUE;
        return this.repository.requestOrderList(null, this);
    }
}
