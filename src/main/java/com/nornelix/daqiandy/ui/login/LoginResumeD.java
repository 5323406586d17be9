package com.nornelix.daqiandy.ui.login;

// Suspend state of LoginRepository.fetchAppConfig.
public final class LoginResumeD extends mq.c_2 {
    Object savedValue;
    int label;
    Object result;
    final LoginRepository repository;

    public LoginResumeD(LoginRepository loginRepository, mq.c_2 continuation) {
        super(continuation);
        this.repository = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the step number in the low bits. This object is passed back
        // in so the call resumes with its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAppConfig(this);
    }
}
