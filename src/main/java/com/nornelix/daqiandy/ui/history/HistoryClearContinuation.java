/*
 * Resumes HistoryRepository.queryWatchHistory: invokeSuspend stores the delivered result, flags
 * label and calls queryWatchHistory again with a null argument and this object as its
 * continuation.
 */
package com.nornelix.daqiandy.ui.history;

import continuation.Continuation2;

/**
 * Continuation of {@link HistoryRepository#queryWatchHistory}.
 */
public final class HistoryClearContinuation extends Continuation2 {
    final HistoryRepository repository;
    Object savedArgument;
    int label;
    Object result;

    public HistoryClearContinuation(HistoryRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in bit 31 leaves the lower 31 bits of label unchanged.
        label |= 0x80000000;
        return repository.queryWatchHistory(null, this);
    }
}
