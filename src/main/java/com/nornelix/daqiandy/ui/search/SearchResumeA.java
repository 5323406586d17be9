/*
 * Continuation for SearchRepository.applyMovieSource: invokeSuspend keeps the resume value in
 * result and calls applyMovieSource with null and itself as continuation.
 */
package com.nornelix.daqiandy.ui.search;

import mq.ContinuationImpl;

public final class SearchResumeA extends ContinuationImpl {

    /**
     * Never assigned within this class.
     */
    Object spilled0;
    int label;
    Object result;
    final SearchRepository owner;

    public SearchResumeA(SearchRepository searchRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyMovieSource(null, this);
    }
}
