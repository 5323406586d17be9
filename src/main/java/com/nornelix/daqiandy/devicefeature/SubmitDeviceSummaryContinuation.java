/*
 * Holds the resumable state of PhoneDataFeatureRepository.submitDeviceSummary. invokeSuspend
 * records the result and re-enters the method with this object.
 */
package com.nornelix.daqiandy.devicefeature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitDeviceSummaryContinuation extends ContinuationImpl {
    Object savedArg0;

    int label;

    Object result;

    final PhoneDataFeatureRepository repository;

    public SubmitDeviceSummaryContinuation(PhoneDataFeatureRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; the low bits still hold the step index.
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitDeviceSummary(null, this);
    }
}
