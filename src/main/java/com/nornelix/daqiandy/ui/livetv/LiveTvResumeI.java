/*
 * invokeSuspend stores the awaited value in result and re-enters updateAttentionState with a null
 * argument, passing this object as the continuation.
 */
package com.nornelix.daqiandy.ui.livetv;

// Suspend state of LiveTvRepository.updateAttentionState.
public final class LiveTvResumeI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final LiveTvRepository repository;

    public LiveTvResumeI(LiveTvRepository liveTvRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = liveTvRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateAttentionState(null, this);
    }
}
