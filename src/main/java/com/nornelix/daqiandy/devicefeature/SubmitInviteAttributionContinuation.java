/*
 * Holds the resumable state of PhoneDataFeatureRepository.submitInviteAttribution. invokeSuspend
 * stores the delivered result and re-enters the method with this object.
 */
package com.nornelix.daqiandy.devicefeature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitInviteAttributionContinuation extends ContinuationImpl {
    Object savedArg0;

    int label;

    Object result;

    final PhoneDataFeatureRepository repository;

    public SubmitInviteAttributionContinuation(PhoneDataFeatureRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the method picks up at the step kept in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitInviteAttribution(null, this);
    }
}
