/*
 * Stores the state of ShortPlayViewModel.fetchVideoResponse while it is suspended: the playback
 * position, the movie, resolution, episode, audio and subtitle values, and the view model whose
 * method invokeSuspend calls again once the awaited work completes.
 */
package com.nornelix.daqiandy.ui.shortplay;

public final class PlayFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    long position;
    Object movieId;
    Object resolution;
    Object episodeId;
    Object audioId;
    Object subtitleId;
    final ShortPlayViewModel this$0;
    /**
     * Marks the suspension point to continue from, and result holds the value delivered when the
     * coroutine is resumed.
     */
    int label;
    Object result;

    public PlayFetchContinuation(ShortPlayViewModel shortPlayViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = shortPlayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Flags label's sign bit so fetchVideoResponse resumes using the position and ids kept in
        // these fields across suspensions.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ShortPlayViewModel shortPlayViewModel = this.this$0;
        int defaultIndex = ShortPlayViewModel.DEFAULT_INDEX;
        return shortPlayViewModel.fetchVideoResponse(null, 0L, null, null, null, this);
    }
}
