/*
 * Carries the paused state of VideoContentViewModel.loadTitbitVideo. On resumption it keeps the
 * result, flags label with the sign bit, and passes itself back into loadTitbitVideo to continue
 * there.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTitbitVideoContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final VideoContentViewModel this$0;

    public LoadTitbitVideoContinuation(VideoContentViewModel videoContentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTitbitVideo(null, this);
    }
}
