package com.nornelix.daqiandy.devicefeature;

import mq.c_2;

public final class SaveFcmTokenContinuation extends c_2 {
    Object savedArg0;

    int label;

    Object result;

    final PhoneDataFeatureRepository repository;

    public SaveFcmTokenContinuation(PhoneDataFeatureRepository repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so saveFcmToken reuses this frame rather than wrapping a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveFcmToken(null, this);
    }
}
