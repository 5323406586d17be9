/*
 * Saved state for VipRepository.requestRedeemCode: invokeSuspend stores the resumed result, then
 * re-enters requestRedeemCode with a null first argument and this object.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SResumeContinuation extends ContinuationImpl {

    Object  savedValue;
    int  label;
    Object result;
    final VipRepository repository;

    public SResumeContinuation(VipRepository vipRepository,
                              ContinuationImpl continuation) {
        super(continuation);
        repository = vipRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit, keeping label's lower bits.
        label |= Integer.MIN_VALUE;
        return this.repository.requestRedeemCode(null, this);
    }
}
