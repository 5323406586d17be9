/*
 * Continuation frame for SportVideoRepository.reportPlayProgress. Each resume stores the incoming
 * value in result and re-enters reportPlayProgress with this same frame.
 */
package com.nornelix.daqiandy.ui.sportvideo;

public final class VideoSuspendStepM extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    final SportVideoRepository outer;

    public VideoSuspendStepM(SportVideoRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = repository;
    }
    Object result;
    int label;
    Object savedValue;


    @Override
    public final Object invokeSuspend(Object savedValue) {
        this.result = savedValue;
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label = this.label | Integer.MIN_VALUE;
        return this.outer.reportPlayProgress(null, this);
    }
}
