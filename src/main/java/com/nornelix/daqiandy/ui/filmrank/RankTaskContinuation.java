/*
 * Holds FilmRankRepository.requestRankList's suspended coroutine state: result gets the resumed
 * value, label records the step, and L$0 keeps a local across suspension.
 */
package com.nornelix.daqiandy.ui.filmrank;

public final class RankTaskContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final FilmRankRepository this$0;

    public RankTaskContinuation(FilmRankRepository filmRankRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filmRankRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit makes requestRankList, per Kotlin's coroutine convention, reuse this object
        // and resume at its saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestRankList(null, this);
    }
}
