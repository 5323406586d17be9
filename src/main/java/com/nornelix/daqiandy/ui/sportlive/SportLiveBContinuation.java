/*
 * Holds the resume state of a suspended SportLiveRepository.fetchLiveData call and re-enters that
 * method when the awaited result arrives.
 */
package com.nornelix.daqiandy.ui.sportlive;

public final class SportLiveBContinuation extends coroutines.Continuation2 {
    Object L$0;
    Object result;
    int label;
    final /* synthetic */ SportLiveRepository this$0;

    public SportLiveBContinuation(SportLiveRepository sportLiveRepository, coroutines.Continuation2 completion) {
        super(completion);
        this.this$0 = sportLiveRepository;
    }

    @Override // coroutines.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the lower bits of label, set before suspension, unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLiveData(null, this);
    }
}
