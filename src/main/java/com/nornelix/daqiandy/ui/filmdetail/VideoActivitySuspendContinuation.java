/*
 * Resumes VideoContentActivity.checkPlaybackAccess after a suspension: invokeSuspend stores the
 * delivered result, sets the sign bit of label, and calls the method again with null and this
 * continuation.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * VideoContentActivity.checkPlaybackAccess 的 Continuation 实现
 */
@SuppressWarnings("unused")
public final class VideoActivitySuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;
    int label;
    Object savedArg0;
    /**
     * Two slots, savedArg0 and savedArg1, are available for values that must survive between
     * suspensions.
     */
    Object savedArg1;
    final VideoContentActivity activity;

    public VideoActivitySuspendContinuation(VideoContentActivity activity, @Nullable kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE flags a resumption while leaving the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return activity.checkPlaybackAccess(null, this);
    }
}
