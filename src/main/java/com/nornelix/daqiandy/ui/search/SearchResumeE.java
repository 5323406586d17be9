/*
 * Continuation for SearchRepository.fetchSearchConfig: each resume stores the passed value and
 * calls fetchSearchConfig with only this object, because that method takes no other argument.
 */
package com.nornelix.daqiandy.ui.search;

import mq.ContinuationImpl;

public final class SearchResumeE extends ContinuationImpl {

    /**
     * Not assigned anywhere in this class.
     */
    Object spilled0;
    int label;
    Object result;
    final SearchRepository owner;

    public SearchResumeE(SearchRepository searchRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSearchConfig(this);
    }
}
