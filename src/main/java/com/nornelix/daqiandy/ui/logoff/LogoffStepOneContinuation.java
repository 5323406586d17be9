/*
 * Holds the suspended state of LogOffApiClient.logOffByCode: a saved slot, the step label and the
 * last result. On resume it stores the result, sets label's top bit and re-enters logOffByCode
 * with a null first argument and this continuation.
 */
package com.nornelix.daqiandy.ui.logoff;

public final class LogoffStepOneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final LogOffApiClient this$0;

    public LogoffStepOneContinuation(LogOffApiClient logOffApiClient, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = logOffApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this$0.logOffByCode(null, this);
    }
}
