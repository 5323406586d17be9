/*
 * Carries ShortPlayViewModel.loadPlayInfo across a suspension by keeping the owning view model and
 * one saved play state, then re-enters loadPlayInfo from invokeSuspend once the awaited result
 * arrives.
 */
package com.nornelix.daqiandy.ui.shortplay;

public final class PlayToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object playState;
    final ShortPlayViewModel this$0;
    /**
     * Marks the suspension point loadPlayInfo had reached.
     */
    int label;
    Object result;

    public PlayToggleContinuation(ShortPlayViewModel shortPlayViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = shortPlayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Flags label's sign bit so loadPlayInfo resumes with the playState kept here.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ShortPlayViewModel.loadPlayInfo(this.this$0, false, this);
    }
}
