package com.nornelix.daqiandy.ui.filmdetail.fragment;

import mq.c_2;

public final class DeleteCommentContinuation extends c_2 {
    Object L$0;
    int label;
    Object result;
    final FilmCommentRepository this$0;

    public DeleteCommentContinuation(FilmCommentRepository filmCommentRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = filmCommentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteComment(null, this);
    }
}
