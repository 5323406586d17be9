/*
 * Resumption object for VideoContentViewModel.fetchAdsMaxState. invokeSuspend saves the result,
 * sets the sign bit of label, and calls that method with itself, so it picks up from its saved
 * step.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAdsMaxStateContinuation extends ContinuationImpl {
    int I$0;
    int label;
    Object result;
    final VideoContentViewModel this$0;

    public FetchAdsMaxStateContinuation(VideoContentViewModel videoContentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAdsMaxState(this);
    }
}
