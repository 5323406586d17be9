/*
 * Resumption object for FilmCommentRepository.deleteComment that stores the repository, the step
 * label and the resumed value, and calls deleteComment again with itself on resume.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteCommentContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final FilmCommentRepository this$0;

    public DeleteCommentContinuation(FilmCommentRepository filmCommentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filmCommentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the lower bits keep the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteComment(null, this);
    }
}
