/*
 * invokeSuspend stores the awaited value in result and re-enters requestPopularChannels on the
 * requester with a null argument, passing this object as the continuation.
 */
package com.nornelix.daqiandy.ui.livetvdetail;

// Suspend state of LiveTvDetailRequester.requestPopularChannels.
public final class LiveTvDetailResumeB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final LiveTvDetailRequester requester;

    public LiveTvDetailResumeB(LiveTvDetailRequester liveTvDetailRequester, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.requester = liveTvDetailRequester;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.requester.requestPopularChannels(null, this);
    }
}
