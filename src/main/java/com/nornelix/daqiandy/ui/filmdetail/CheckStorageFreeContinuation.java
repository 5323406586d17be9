/*
 * Carries the suspended state of VideoContentViewModel.checkStorageFree as a Kotlin coroutine
 * continuation, with one long and two object slots for values kept across suspension.
 * invokeSuspend stores the resumed value and calls checkStorageFree again with itself, which
 * continues from label.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class CheckStorageFreeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    long savedLong0;
    Object savedValue0;
    Object savedValue1;
    final VideoContentViewModel viewModel;

    public CheckStorageFreeContinuation(VideoContentViewModel videoContentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkStorageFree(null, this);
    }
}
