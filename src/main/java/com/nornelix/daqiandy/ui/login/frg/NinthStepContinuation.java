/*
 * Resumes LoginRepository.noPasswordLogin after a suspension. invokeSuspend keeps the delivered
 * value in result, sets label's top bit, and re-enters noPasswordLogin with a null first argument
 * and this object as continuation.
 */
package com.nornelix.daqiandy.ui.login.frg;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NinthStepContinuation extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final LoginRepository repository;

    public NinthStepContinuation(LoginRepository loginRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.noPasswordLogin(null, this);
    }
}
