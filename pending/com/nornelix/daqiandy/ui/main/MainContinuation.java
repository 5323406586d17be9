/*
 * Holds the suspended state of MainViewModel.fetchAndSaveServerList: a saved slot, the step label
 * and the last result. On resume it stores the result, sets label's top bit and calls that method
 * again with this continuation.
 */
package com.nornelix.daqiandy.ui.main;

public final class MainContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MainViewModel this$0;

    public MainContinuation(MainViewModel mainViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return MainViewModel.fetchAndSaveServerList(this$0, this);
    }
}
