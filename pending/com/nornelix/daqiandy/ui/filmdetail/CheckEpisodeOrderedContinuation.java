/*
 * Holds the suspended state of VideoContentViewModel.checkEpisodeOrdered. invokeSuspend records
 * the resumed result, sets the sign bit of label, and calls back into that method with itself, so
 * the method can continue from the step where it paused.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckEpisodeOrderedContinuation extends ContinuationImpl {
    int label;
    Object result;
    final VideoContentViewModel this$0;

    public CheckEpisodeOrderedContinuation(VideoContentViewModel videoContentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        DetailStateHolder carrier = VideoContentViewModel.cachedHelper;
        Object value = this$0.checkEpisodeOrdered(0L, null, this);

        return value;
    }
}
