package com.nornelix.daqiandy.ui.filmdetail.fragment;

import mq.c_2;

public final class SyncDownloadStatesContinuation extends c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ResolutionTrackSheet this$0;

    public SyncDownloadStatesContinuation(ResolutionTrackSheet resolutionTrackSheet, c_2 continuation) {
        super(continuation);
        this.this$0 = resolutionTrackSheet;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncDownloadStates with this object, which keeps state in L$0 and L$1 across
        // suspension.
        return ResolutionTrackSheet.syncDownloadStates(this.this$0, null, this);
    }
}
