package com.nornelix.daqiandy.ui.charactertopic;

public final class FetchWorkListContinuation extends mq.c_2 {
    Object L$0;
    int label;
    Object result;
    final CharacterTopicRepository repository;

    public FetchWorkListContinuation(CharacterTopicRepository characterTopicRepository, mq.c_2 completion) {
        super(completion);
        this.repository = characterTopicRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits of label, then re-enters fetchWorkList
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchWorkList(null, this);
    }
}
