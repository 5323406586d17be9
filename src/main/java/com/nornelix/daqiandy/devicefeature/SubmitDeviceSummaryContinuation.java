package com.nornelix.daqiandy.devicefeature;

import mq.c_2;

public final class SubmitDeviceSummaryContinuation extends c_2 {
    Object savedArg0;

    int label;

    Object result;

    final PhoneDataFeatureRepository repository;

    public SubmitDeviceSummaryContinuation(PhoneDataFeatureRepository repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so submitDeviceSummary reuses this frame; the null
        // argument goes unused.
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitDeviceSummary(null, this);
    }
}
