/*
 * Keeps FilterRepository.loadMovieList's suspended coroutine state: result takes the resumed
 * value, label the step reached, and L$0 a local saved across suspension.
 */
package com.nornelix.daqiandy.ui.filter;

public final class FilterLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final FilterRepository this$0;

    public FilterLoadContinuation(FilterRepository filterRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By Kotlin's coroutine convention this sign bit tells loadMovieList to reuse this object
        // and continue at its stored step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadMovieList(0, 0, 0, null, this);
    }
}
