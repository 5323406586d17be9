/*
 * Resume point for a suspended FlowRemoteSource.commitFlow call: it stores the resumed value,
 * marks label and re-enters commitFlow with itself.
 */
package com.nornelix.daqiandy.flow;

import coroutines.Continuation2;

public final class CommitFlowContinuation extends Continuation2 {
    int label;
    Object result;

    final FlowRemoteSource remoteSource;

    public CommitFlowContinuation(FlowRemoteSource source, Continuation2 completion) {
        super(completion);
        this.remoteSource = source;
    }

    @Override 
    public final Object invokeSuspend(Object result) throws FlowApiException {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.remoteSource.commitFlow(null, this);
    }
}
