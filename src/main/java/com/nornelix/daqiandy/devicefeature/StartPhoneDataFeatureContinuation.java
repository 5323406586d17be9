/*
 * Holds the resumable state of PhoneDataFeatureManager2.startPhoneDataFeature, including two
 * values kept across suspensions. invokeSuspend records the result and re-enters the method with
 * this object.
 */
package com.nornelix.daqiandy.devicefeature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartPhoneDataFeatureContinuation extends ContinuationImpl {
    Object savedArg0;

    Object savedArg1;

    int label;

    Object result;

    final PhoneDataFeatureManager2 viewModel;

    public StartPhoneDataFeatureContinuation(PhoneDataFeatureManager2 viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the method picks up the step stored in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.startPhoneDataFeature(null, this);
    }
}
