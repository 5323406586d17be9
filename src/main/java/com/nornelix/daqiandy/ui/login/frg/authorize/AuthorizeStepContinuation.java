/*
 * Resumes AuthorizeOtherDeviceViewModel.checkOriginalPermitStatus2 after a suspension.
 * invokeSuspend stores the delivered value in result, sets the top bit of label, and re-enters the
 * method with this object as its only argument. It has two saved-state slots, where the
 * LoginRepository steps have one.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthorizeStepContinuation extends ContinuationImpl {
    Object savedStateA;
    Object savedStateB;
    int label;
    Object result;
    final AuthorizeOtherDeviceViewModel viewModel;

    public AuthorizeStepContinuation(AuthorizeOtherDeviceViewModel authorizeOtherDeviceViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = authorizeOtherDeviceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkOriginalPermitStatus2(this);
    }
}
