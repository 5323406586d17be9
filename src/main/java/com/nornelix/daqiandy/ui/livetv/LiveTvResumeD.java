/*
 * invokeSuspend stores the awaited value in result and re-enters loadPage with 0 as its first
 * argument, passing this object as the continuation.
 */
package com.nornelix.daqiandy.ui.livetv;

// Suspend state of LiveTvRepository.loadPage.
public final class LiveTvResumeD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final LiveTvRepository repository;

    public LiveTvResumeD(LiveTvRepository liveTvRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = liveTvRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadPage(0, this);
    }
}
