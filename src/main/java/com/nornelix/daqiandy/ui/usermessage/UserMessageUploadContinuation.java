/*
 * Resumes UserMessageRepository.fetchRecommendNicknames: it stores the value it is handed, then
 * calls that method again with itself as the only argument.
 */
package com.nornelix.daqiandy.ui.usermessage;

public final class UserMessageUploadContinuation extends coroutines.Continuation2 {

    public UserMessageUploadContinuation(UserMessageRepository userMessageRepository, coroutines.Continuation2 continuation2) {
        super(continuation2);
        this.repository = userMessageRepository;
    }

    final UserMessageRepository repository;
    int label;
    Object result;
    Object savedState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.fetchRecommendNicknames(this);
    }

}
