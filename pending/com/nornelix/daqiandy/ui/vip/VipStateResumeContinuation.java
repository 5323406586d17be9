/*
 * Saved state for HomeRepository.requestVipState, with two object slots and two boolean slots
 * beside label; invokeSuspend stores the resumed result and re-enters requestVipState with null
 * and this object.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VipStateResumeContinuation extends ContinuationImpl {

    Object  savedValue;
    Object  savedValue1;
    boolean savedFlag;
    boolean savedFlag1;
    int  label;
    Object result;
    final HomeRepository repository;

    public VipStateResumeContinuation(HomeRepository homeRepository,
                              Continuation continuation) {
        super(continuation);
        repository = homeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit, keeping label's lower bits.
        label |= Integer.MIN_VALUE;
        return this.repository.requestVipState(null, this);
    }
}
