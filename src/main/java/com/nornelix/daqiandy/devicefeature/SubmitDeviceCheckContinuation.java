/*
 * Holds the resumable state of PhoneDataFeatureRepository.submitDeviceCheck. invokeSuspend stores
 * the delivered result and calls the method again with this object.
 */
package com.nornelix.daqiandy.devicefeature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitDeviceCheckContinuation extends ContinuationImpl {
    Object savedArg0;

    int label;

    Object result;

    final PhoneDataFeatureRepository repository;

    public SubmitDeviceCheckContinuation(PhoneDataFeatureRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells submitDeviceCheck it is resuming, not being called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitDeviceCheck(null, this);
    }
}
