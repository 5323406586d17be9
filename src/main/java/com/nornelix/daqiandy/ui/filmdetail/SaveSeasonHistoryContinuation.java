/*
 * Resumption object for VideoContentViewModel.saveSeasonHistory. invokeSuspend stores the incoming
 * result, sets the sign bit of label, and re-enters saveSeasonHistory with this object so it
 * resumes in place.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSeasonHistoryContinuation extends ContinuationImpl {
    long J$0;
    Object L$0;
    int label;
    Object result;
    final VideoContentViewModel this$0;

    public SaveSeasonHistoryContinuation(VideoContentViewModel videoContentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveSeasonHistory(null, this);
    }
}
