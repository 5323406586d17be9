/*
 * Resumes HomeRepository.likeUser: invokeSuspend stores the delivered result, flags label and
 * calls likeUser again, passing only this object as its continuation.
 */
package com.nornelix.daqiandy.ui.homepage;

import continuation.Continuation2;

/** Continuation of {@link HomeRepository#likeUser}. */
public final class HomeLoadContinuationG extends Continuation2 {
    final HomeRepository repository;
    Object savedArgument;
    int label;
    Object result;

    public HomeLoadContinuationG(HomeRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // continuation.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is bit 31 alone, so the lower 31 bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return repository.likeUser(this);
    }
}
