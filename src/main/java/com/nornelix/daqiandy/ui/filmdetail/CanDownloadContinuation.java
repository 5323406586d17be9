/*
 * Carries the suspended state of VideoContentViewModel.canDownload as a Kotlin coroutine
 * continuation, with one long and one object slot for values kept across a suspension.
 * invokeSuspend stores the resumed value and re-enters canDownload with itself, so it continues
 * from label.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class CanDownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    long savedLong0;
    Object savedValue0;
    final VideoContentViewModel viewModel;

    public CanDownloadContinuation(VideoContentViewModel videoContentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.canDownload(0L, false, 0L, this);
    }
}
