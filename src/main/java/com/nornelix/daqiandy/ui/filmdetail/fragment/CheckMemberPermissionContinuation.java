/*
 * Resumption object for ResolutionTrackSheet.checkMemberPermission that keeps the sheet, the step
 * label and the resumed value, and calls checkMemberPermission again with itself when resumed.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckMemberPermissionContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ResolutionTrackSheet this$0;

    public CheckMemberPermissionContinuation(ResolutionTrackSheet resolutionTrackSheet, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = resolutionTrackSheet;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, and the low bits still carry the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkMemberPermission(null, this);
    }
}
