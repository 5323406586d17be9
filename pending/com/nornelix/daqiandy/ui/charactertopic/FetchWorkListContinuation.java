/*
 * Resume point for CharacterTopicRepository.fetchWorkList: on resumption invokeSuspend saves the
 * result, marks the label and re-enters fetchWorkList with this continuation to carry on from its
 * saved step.
 */
package com.nornelix.daqiandy.ui.charactertopic;

public final class FetchWorkListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CharacterTopicRepository repository;

    public FetchWorkListContinuation(CharacterTopicRepository characterTopicRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = characterTopicRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the lower step bits; label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchWorkList(null, this);
    }
}
