/*
 * Keeps the suspended state of reportPopupClick. On resume it records the result and calls back
 * into the repository with this frame.
 */
package com.nornelix.daqiandy.activities;

import mq.ContinuationImpl;

public final class InvokeHContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final ActivitiesRepository repository;

    public InvokeHContinuation(ActivitiesRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this frame as resumed, so reportPopupClick can tell
        // it from a new call.
        label |= Integer.MIN_VALUE;
        return this.repository.reportPopupClick(null, this);
    }
}
