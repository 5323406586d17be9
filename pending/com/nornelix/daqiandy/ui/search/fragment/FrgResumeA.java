/*
 * Continuation for SearchViewModel.fetchSearchResult: invokeSuspend keeps the value it is resumed
 * with, then calls that static method with the owner, null and itself, and returns its result.
 */
package com.nornelix.daqiandy.ui.search.fragment;

import mq.ContinuationImpl;

public final class FrgResumeA extends ContinuationImpl {

    /**
     * From the default 0, the OR below gives Integer.MIN_VALUE, -2147483648; a second OR changes
     * nothing.
     */
    int label;
    Object result;
    final SearchViewModel owner;

    public FrgResumeA(SearchViewModel searchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return SearchViewModel.fetchSearchResult(this.owner, null, this);
    }
}
