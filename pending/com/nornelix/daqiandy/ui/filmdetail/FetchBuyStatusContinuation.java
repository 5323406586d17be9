/*
 * Resumption object for VideoContentViewModel.fetchBuyStatus. invokeSuspend stores the result and
 * marks label with its sign bit, then re-enters fetchBuyStatus with this object, so the call
 * resumes at its saved step.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBuyStatusContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final VideoContentViewModel this$0;

    public FetchBuyStatusContinuation(VideoContentViewModel videoContentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        DetailStateHolder carrier = VideoContentViewModel.cachedHelper;
        Object value = this$0.fetchBuyStatus(null, this);

        return value;
    }
}
