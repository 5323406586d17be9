/*
 * Carries the episode and movie id of ShortPlayViewModel.fetchEpisodeVideo across suspension. On
 * resume, invokeSuspend stores the result, marks the resumption in label and calls
 * fetchEpisodeVideo again with this object.
 */
package com.nornelix.daqiandy.ui.shortplay;

public final class PlayLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object episode;
    Object movieId;
    final ShortPlayViewModel this$0;
    int label;
    Object result;

    public PlayLoadContinuation(ShortPlayViewModel shortPlayViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = shortPlayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ShortPlayViewModel shortPlayViewModel = this.this$0;
        int defaultIndex = ShortPlayViewModel.DEFAULT_INDEX;
        // The zero and null arguments are not used as real input here; the saved state comes from
        // this continuation's fields.
        return shortPlayViewModel.fetchEpisodeVideo(0L, 0L, null, null, this);
    }
}
