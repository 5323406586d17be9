/*
 * Continuation frame for SportsRemoteSource.requestSearch. Each resume stores the incoming value
 * in result and re-enters requestSearch with this frame.
 */
package com.nornelix.daqiandy.ui.sports;

public final class SportsSuspendStepL extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    final SportsRemoteSource outer;

    public SportsSuspendStepL(SportsRemoteSource source, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = source;
    }
    Object result;
    int label;
    Object savedValue;


    @Override
    public final Object invokeSuspend(Object savedValue) {
        this.result = savedValue;
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label = this.label | Integer.MIN_VALUE;
        return this.outer.requestSearch(null, this);
    }
}
