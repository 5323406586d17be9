/*
 * Carries the suspended state of VideoContentViewModel.resolveSeekPosition as a Kotlin coroutine
 * continuation, with two long, three object and one boolean slot for values kept across
 * suspension. invokeSuspend stores the resumed value and re-enters resolveSeekPosition with
 * itself, continuing from label.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class SuspendFilmDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    long savedLong0;
    long savedLong1;
    Object savedValue0;
    Object savedValue1;
    Object savedValue2;
    boolean savedFlag0;
    final VideoContentViewModel viewModel;

    public SuspendFilmDetailContinuation(VideoContentViewModel videoContentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        return viewModel.resolveSeekPosition(0L, false, this);
    }
}
