/*
 * invokeSuspend stores the awaited value in result and re-enters savePlayRecord on the requester
 * with a null argument, passing this object as the continuation.
 */
package com.nornelix.daqiandy.ui.livetvdetail;

// Suspend state of LiveTvDetailRequester.savePlayRecord.
public final class LiveTvDetailResumeD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    final LiveTvDetailRequester requester;

    public LiveTvDetailResumeD(LiveTvDetailRequester liveTvDetailRequester, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.requester = liveTvDetailRequester;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.requester.savePlayRecord(null, this);
    }
}
