/*
 * Holds the state of ShortPlayViewModel.loadNextEpisode, its episode list and current index, while
 * it is suspended, so the method can pick up where it stopped.
 */
package com.nornelix.daqiandy.ui.shortplay;

public final class PlayIndexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object episodeList;
    Object currentIndex;
    final ShortPlayViewModel this$0;
    int label;
    Object result;

    public PlayIndexContinuation(ShortPlayViewModel shortPlayViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = shortPlayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so the method reuses this object
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ShortPlayViewModel.loadNextEpisode(this.this$0, 0, this);
    }
}
