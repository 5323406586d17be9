/*
 * Resume point for a suspended FlowVerificationWorker.doWork call; on resume it records the
 * incoming value, sets the sign bit of label and calls doWork again with itself.
 */
package com.nornelix.daqiandy.flow;

import coroutines.Continuation2;

public final class FlowWorkerContinuation extends Continuation2 {
    Object spill0;
    Object spill1;
    Object spill2;
    int label;
    Object result;

    final FlowVerificationWorker worker;

    public FlowWorkerContinuation(FlowVerificationWorker worker, Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
