/*
 * invokeSuspend records the awaited value in result and re-enters access$saveErrorLog with the
 * view model, eight null arguments and this object as the continuation.
 */
package com.nornelix.daqiandy.ui.localplay;

// Suspend state of LocalPlayViewModel.access$saveErrorLog.
public final class LocalPlayResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final LocalPlayViewModel viewModel;

    public LocalPlayResume(LocalPlayViewModel localPlayViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = localPlayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return LocalPlayViewModel.access$saveErrorLog(this.viewModel, null, null, null, null, null, null, null, null, this);
    }
}
