/*
 * Resumes HomeRepository.postParams: invokeSuspend stores the delivered result, flags label and
 * calls postParams again with a null argument and this object as its continuation.
 */
package com.nornelix.daqiandy.ui.homepage;

import continuation.Continuation2;

/**
 * Continuation of {@link HomeRepository#postParams}.
 */
public final class HomeLoadContinuationE extends Continuation2 {
    final HomeRepository repository;
    Object savedArgument;
    Object result;
    int label;

    public HomeLoadContinuationE(HomeRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // continuation.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is bit 31 alone, so the lower 31 bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return repository.postParams(null, this);
    }
}
