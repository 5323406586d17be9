/*
 * Holds the resumable state of PhoneDataFeatureRepository.saveFcmToken. On completion,
 * invokeSuspend stores the result and re-enters the method with this object.
 */
package com.nornelix.daqiandy.devicefeature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveFcmTokenContinuation extends ContinuationImpl {
    Object savedArg0;

    int label;

    Object result;

    final PhoneDataFeatureRepository repository;

    public SaveFcmTokenContinuation(PhoneDataFeatureRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells saveFcmToken to resume from label instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveFcmToken(null, this);
    }
}
