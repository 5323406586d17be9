/*
 * Holds the suspended state of CategoryDislikeRepository.sendDislike as a Kotlin coroutine
 * continuation. When resumed, it stores the result, flags label and calls sendDislike again with
 * itself.
 */
package com.nornelix.daqiandy.ui.homepage.dislike;

public final class DislikeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    Object L$0;

    int label;

    Object result;

    final CategoryDislikeRepository this_sendDislike;

    public DislikeContinuation(CategoryDislikeRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this_sendDislike = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label lets sendDislike tell a resume apart from a first call.
        label |= Integer.MIN_VALUE;
        return this_sendDislike.sendDislike(null, this);
    }
}
