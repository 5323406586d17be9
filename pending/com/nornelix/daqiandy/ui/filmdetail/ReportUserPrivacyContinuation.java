/*
 * Carries the suspended state of EntityCall.reportUserPrivacy as a Kotlin coroutine continuation.
 * On resume, invokeSuspend keeps the incoming value in result and re-enters reportUserPrivacy with
 * this object, which continues from the step recorded in label.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class ReportUserPrivacyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final EntityCall entityCall;
    Object savedValue0;

    public ReportUserPrivacyContinuation(EntityCall entityCall, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.entityCall = entityCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        return entityCall.reportUserPrivacy(0L, this);
    }
}
