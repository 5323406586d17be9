package com.nornelix.daqiandy.ui.filmdetail.fragment;

import mq.c_2;

public final class PostCommentContinuation extends c_2 {
    Object L$0;
    int label;
    Object result;
    final FilmCommentRepository this$0;

    public PostCommentContinuation(FilmCommentRepository filmCommentRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = filmCommentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label, leaving its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.postComment(null, this);
    }
}
