/*
 * invokeSuspend stores the awaited value in result and re-enters sendVerificationCode with three
 * null arguments, passing this object as the continuation.
 */
package com.nornelix.daqiandy.ui.login;

// Suspend state of LoginRepository.sendVerificationCode.
public final class LoginResumeE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final LoginRepository repository;

    public LoginResumeE(LoginRepository loginRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendVerificationCode(null, null, null, this);
    }
}
