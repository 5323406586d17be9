/*
 * Holds the paused state of ResolutionTrackSheet.syncDownloadStates: two object slots, a label
 * marking the resume point, and the latest resumed result. On resumption, invokeSuspend records
 * the result, flags the label and calls syncDownloadStates again with this object.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncDownloadStatesContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ResolutionTrackSheet this$0;

    public SyncDownloadStatesContinuation(ResolutionTrackSheet resolutionTrackSheet, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = resolutionTrackSheet;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as already running, so the re-entered call
        // resumes from it rather than wrapping it in a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncDownloadStates with this object, which keeps state in L$0 and L$1 across
        // suspension.
        return ResolutionTrackSheet.syncDownloadStates(this.this$0, null, this);
    }
}
