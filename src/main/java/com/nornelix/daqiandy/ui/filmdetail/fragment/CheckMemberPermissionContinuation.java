package com.nornelix.daqiandy.ui.filmdetail.fragment;

import mq.c_2;

public final class CheckMemberPermissionContinuation extends c_2 {
    Object L$0;
    int label;
    Object result;
    final ResolutionTrackSheet this$0;

    public CheckMemberPermissionContinuation(ResolutionTrackSheet resolutionTrackSheet, c_2 continuation) {
        super(continuation);
        this.this$0 = resolutionTrackSheet;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters checkMemberPermission with this object, which carries the resumed result and
        // the flagged label.
        return this.this$0.checkMemberPermission(null, this);
    }
}
