/*
 * Keeps the paused state of PersonalLikeRepository.postLikeMap (the repository, the resumed value,
 * a step label and one saved slot) and calls postLikeMap again with null and itself when resumed.
 */
package com.nornelix.daqiandy.ui.personal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheSuspendContinuation extends ContinuationImpl {

    final PersonalLikeRepository repository;
    Object result;
    int label;
    Object savedState;

    public CacheSuspendContinuation(PersonalLikeRepository personalLikeRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = personalLikeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.postLikeMap(null, this);
    }
}
