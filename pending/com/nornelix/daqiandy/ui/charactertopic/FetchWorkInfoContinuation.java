/*
 * Resume point for CharacterTopicRepository.fetchWorkInfo: invokeSuspend keeps the delivered
 * result, flags the label and calls fetchWorkInfo again, passing itself so the call continues from
 * its saved step.
 */
package com.nornelix.daqiandy.ui.charactertopic;

public final class FetchWorkInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CharacterTopicRepository repository;

    public FetchWorkInfoContinuation(CharacterTopicRepository characterTopicRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = characterTopicRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, leaving the step number in the low bits intact.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchWorkInfo(null, this);
    }
}
