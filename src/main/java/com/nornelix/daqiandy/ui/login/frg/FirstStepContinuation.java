/*
 * Resumes LoginRepository.applyOriginalPermit after a suspension. invokeSuspend saves the
 * delivered value in result and sets label's top bit; for example, a label of 1 becomes
 * Integer.MIN_VALUE + 1. It then re-enters applyOriginalPermit with this object.
 */
package com.nornelix.daqiandy.ui.login.frg;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final LoginRepository repository;

    public FirstStepContinuation(LoginRepository loginRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyOriginalPermit(null, this);
    }
}
