/*
 * Resume point for CharacterTopicRepository.fetchDetail: when the suspended call resumes,
 * invokeSuspend stores the result, flags the label and re-enters fetchDetail with this object as
 * its continuation.
 */
package com.nornelix.daqiandy.ui.charactertopic;

public final class FetchDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CharacterTopicRepository repository;

    public FetchDetailContinuation(CharacterTopicRepository characterTopicRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = characterTopicRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int currentLabel = this.label;
        int resumedFlag = Integer.MIN_VALUE;
        // Integer.MIN_VALUE sets only the sign bit, so the step number in the low bits survives;
        // label 1 becomes 0x80000001.
        this.label = currentLabel | resumedFlag;
        return repository.fetchDetail(null, this);
    }
}
