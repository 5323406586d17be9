/*
 * Keeps the paused state of PersonalAttentionRepository.postAttention (the repository, the resumed
 * value, a step label and one saved slot) and calls postAttention again with null and itself when
 * resumed.
 */
package com.nornelix.daqiandy.ui.personal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSuspendContinuation extends ContinuationImpl {

    final PersonalAttentionRepository repository;
    Object result;
    int label;
    Object savedState;

    public ProfileSuspendContinuation(PersonalAttentionRepository personalAttentionRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = personalAttentionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.postAttention(null, this);
    }
}
