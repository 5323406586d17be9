/*
 * Holds the resumable state of PhoneDataFeatureManager2.loopUpdatePhoneFeature. invokeSuspend
 * stores the delivered result and re-enters that method with this object.
 */
package com.nornelix.daqiandy.devicefeature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoopUpdatePhoneFeatureContinuation extends ContinuationImpl {
    int label;

    Object result;

    final PhoneDataFeatureManager2 viewModel;

    public LoopUpdatePhoneFeatureContinuation(PhoneDataFeatureManager2 viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loopUpdatePhoneFeature continues from label rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loopUpdatePhoneFeature(this);
    }
}
