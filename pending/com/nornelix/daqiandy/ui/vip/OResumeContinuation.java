/*
 * Saved state for VipRepository.requestPayChannels: invokeSuspend stores the resumed result, then
 * re-enters requestPayChannels with a null first argument and this object.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OResumeContinuation extends ContinuationImpl {

    Object  savedValue;
    int  label;
    Object result;
    final VipRepository repository;

    public OResumeContinuation(VipRepository vipRepository,
                              ContinuationImpl continuation) {
        super(continuation);
        repository = vipRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit, keeping label's lower bits.
        label |= Integer.MIN_VALUE;
        return this.repository.requestPayChannels(null, this);
    }
}
