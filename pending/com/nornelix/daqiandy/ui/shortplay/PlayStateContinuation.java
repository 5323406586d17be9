/*
 * Keeps the locals of ShortPlayViewModel.loadSeekPosition across suspension: the episode, the
 * movie, the result, the saved position and time, and a flag.
 */
package com.nornelix.daqiandy.ui.shortplay;

public final class PlayStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object episodeHolder;
    long savedPosition;
    final ShortPlayViewModel this$0;
    long savedTime;
    boolean forceFlag;
    Object resultHolder;
    Object movieHolder;
    int label;
    Object result;

    public PlayStateContinuation(ShortPlayViewModel shortPlayViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = shortPlayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The literal arguments are not the saved values; the method reads those back from this
        // object's fields.
        this.label |= Integer.MIN_VALUE;
        return ShortPlayViewModel.loadSeekPosition(this.this$0, 0L, false, this);
    }
}
