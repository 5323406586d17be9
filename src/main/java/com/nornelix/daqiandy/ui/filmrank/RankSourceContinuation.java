/*
 * Holds FilmRankRepository.requestRank's suspended coroutine state: result receives the resumed
 * value, label records the step, and L$0 keeps a local saved across suspension.
 */
package com.nornelix.daqiandy.ui.filmrank;

public final class RankSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final FilmRankRepository this$0;

    public RankSourceContinuation(FilmRankRepository filmRankRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filmRankRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes requestRank, by Kotlin's coroutine convention, reuse this
        // object and resume where it stopped.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestRank(null, this);
    }
}
