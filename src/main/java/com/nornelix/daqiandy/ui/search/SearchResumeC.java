/*
 * Continuation for SearchRepository.uploadMapRequest: it records the value it is resumed with and
 * re-enters uploadMapRequest, giving null first and itself second.
 */
package com.nornelix.daqiandy.ui.search;

import mq.ContinuationImpl;

public final class SearchResumeC extends ContinuationImpl {

    Object spilled0;
    /**
     * From the default 0, one resume leaves label at Integer.MIN_VALUE.
     */
    int label;
    Object result;
    final SearchRepository owner;

    public SearchResumeC(SearchRepository searchRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadMapRequest(null, this);
    }
}
