/*
 * Resumes HomeRepository.fetchHomeConfig: invokeSuspend stores the delivered result, flags label
 * and calls fetchHomeConfig again with a null argument and this object as its continuation.
 */
package com.nornelix.daqiandy.ui.homepage;

import continuation.Continuation2;
import kotlin.coroutines.Continuation;

/** Continuation of {@link HomeRepository#fetchHomeConfig}. */
public final class HomeLoadContinuationA extends Continuation2 {
    final HomeRepository repository;
    Object savedArgument;
    int label;
    Object result;

    public HomeLoadContinuationA(HomeRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // continuation.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is bit 31 alone, so OR-ing it in leaves the lower 31 bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchHomeConfig(null, this);
    }
}
