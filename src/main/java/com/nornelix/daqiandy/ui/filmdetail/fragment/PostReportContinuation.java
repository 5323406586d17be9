/*
 * Resumption object for FilmCommentRepository.postReport that keeps the repository, the step label
 * and the resumed value, and calls postReport again with itself when resumed.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostReportContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final FilmCommentRepository this$0;

    public PostReportContinuation(FilmCommentRepository filmCommentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filmCommentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; the low bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.postReport(null, this);
    }
}
