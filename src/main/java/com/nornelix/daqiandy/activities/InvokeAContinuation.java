/*
 * Keeps the suspended state of fetchActivities. When resumed, it stores the result and re-enters
 * that call with this frame.
 */
package com.nornelix.daqiandy.activities;

import mq.ContinuationImpl;

public final class InvokeAContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final ActivitiesRepository repository;

    public InvokeAContinuation(ActivitiesRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label lets the re-entered fetchActivities tell a resume from a
        // fresh call.
        label |= Integer.MIN_VALUE;
        return repository.fetchActivities(null, this);
    }
}
