/*
 * Resume point for a suspended FlowRemoteSource.fetchPrepareData call, kept with the source it
 * resumes; it stores the resumed value and re-enters fetchPrepareData with itself as the only
 * argument.
 */
package com.nornelix.daqiandy.flow;

import coroutines.Continuation2;

public final class FetchPrepareDataContinuation extends Continuation2 {
    int label;
    Object result;

    final FlowRemoteSource remoteSource;

    public FetchPrepareDataContinuation(FlowRemoteSource source, Continuation2 completion) {
        super(completion);
        this.remoteSource = source;
    }

    @Override 
    public final Object invokeSuspend(Object result) throws FlowApiException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.remoteSource.fetchPrepareData(this);
    }
}
