/*
 * Resumption object for FilmDetailViewModel.sendBulletComment. invokeSuspend keeps the result,
 * marks label with its sign bit, and calls sendBulletComment with itself to continue the paused
 * send.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendBulletCommentContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final FilmDetailViewModel this$0;

    public SendBulletCommentContinuation(FilmDetailViewModel filmDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filmDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendBulletComment(null, this);
    }
}
