/*
 * Resumption object for VideoContentViewModel.pollPayOrderStatus. invokeSuspend records the
 * result, sets the high bit of label, and calls pollPayOrderStatus with itself to continue the
 * suspended poll.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollPayOrderStatusContinuation extends ContinuationImpl {
    long J$0;
    Object L$0;
    int label;
    Object result;
    final VideoContentViewModel this$0;

    public PollPayOrderStatusContinuation(VideoContentViewModel videoContentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.pollPayOrderStatus(0L, this);
    }
}
