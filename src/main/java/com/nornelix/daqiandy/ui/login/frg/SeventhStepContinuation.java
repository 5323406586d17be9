/*
 * Resumes LoginRepository.resendOriginalPermit after a suspension. invokeSuspend puts the
 * delivered value in result, sets the top bit of label, and calls resendOriginalPermit again with
 * a null first argument and this object as continuation.
 */
package com.nornelix.daqiandy.ui.login.frg;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeventhStepContinuation extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final LoginRepository repository;

    public SeventhStepContinuation(LoginRepository loginRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.resendOriginalPermit(null, this);
    }
}
