/*
 * Keeps the suspended state of fetchActivitiesSimple. On resume it records the result and calls
 * back into the repository with this frame.
 */
package com.nornelix.daqiandy.activities;

import mq.ContinuationImpl;

public final class InvokeIContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final ActivitiesRepository repository;

    public InvokeIContinuation(ActivitiesRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this frame as resumed, so fetchActivitiesSimple can
        // tell it from a new call.
        label |= Integer.MIN_VALUE;
        return this.repository.fetchActivitiesSimple(null, this);
    }
}
