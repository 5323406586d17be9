/*
 * Carries the suspended state of EntityCall.submitVideoInfo as a Kotlin coroutine continuation.
 * invokeSuspend saves the resumed value in result and re-enters submitVideoInfo with itself, so
 * execution resumes from the step recorded in label.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class SubmitVideoInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final EntityCall entityCall;
    Object savedValue0;

    public SubmitVideoInfoContinuation(EntityCall entityCall, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.entityCall = entityCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        return entityCall.submitVideoInfo(null, this);
    }
}
