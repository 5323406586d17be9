package com.nornelix.daqiandy.devicefeature;

import mq.c_2;

public final class SubmitDeviceCheckContinuation extends c_2 {
    Object savedArg0;

    int label;

    Object result;

    final PhoneDataFeatureRepository repository;

    public SubmitDeviceCheckContinuation(PhoneDataFeatureRepository repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so submitDeviceCheck reuses this frame and ignores the null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitDeviceCheck(null, this);
    }
}
