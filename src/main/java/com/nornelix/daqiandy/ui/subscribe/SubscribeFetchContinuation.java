/*
 * Resumes SubscribeRepository.fetchSubscribeList: it keeps the value it is handed in result, then
 * calls that method again with itself as the only argument.
 */
package com.nornelix.daqiandy.ui.subscribe;

public final class SubscribeFetchContinuation extends coroutines.Continuation2 {

    public SubscribeFetchContinuation(SubscribeRepository subscribeRepository, coroutines.Continuation2 continuation2) {
        super(continuation2);
        this.repository = subscribeRepository;
    }

    final SubscribeRepository repository;
    int label;
    Object result;
    Object savedState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and leaves the low bits as they were.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchSubscribeList(this);
    }

}
