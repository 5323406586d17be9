/*
 * Holds what a suspended FlowRuntime.runFlow needs to continue: each resume stores the incoming
 * value in result, sets the sign bit of label and re-enters runFlow with null and itself.
 */
package com.nornelix.daqiandy.flow;

import coroutines.Continuation2;

public final class RunFlowContinuation extends Continuation2 {
    Object spill0;
    Object spill1;
    Object spill2;
    int label;
    Object result;

    final FlowRuntime flow;

    public RunFlowContinuation(FlowRuntime runtime, Continuation2 completion) {
        super(completion);
        this.flow = runtime;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.runFlow(null, this);
    }
}
