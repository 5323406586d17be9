/*
 * Resume point for CollectionRepository.deleteCollections: on resumption invokeSuspend saves the
 * result, marks the label and re-enters deleteCollections with this continuation to carry on from
 * its saved step.
 */
package com.nornelix.daqiandy.ui.collection;

public final class DeleteCollectionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CollectionRepository repository;

    public DeleteCollectionsContinuation(CollectionRepository collectionRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = collectionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the lower step bits; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return repository.deleteCollections(null, this);
    }
}
