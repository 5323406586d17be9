package com.nornelix.daqiandy.ui.filter;

/**
 * Holds FilterRepository.loadCountryList's suspended coroutine state: result keeps the resumed
 * value, label the step, and L$0 a local saved across suspension.
 */
public final class FilterApplyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final FilterRepository this$0;

    public FilterApplyContinuation(FilterRepository filterRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Per Kotlin's coroutine convention the sign bit tells loadCountryList to reuse this
        // object and resume at its stored step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCountryList(this);
    }
}
