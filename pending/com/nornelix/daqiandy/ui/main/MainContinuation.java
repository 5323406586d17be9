package com.nornelix.daqiandy.ui.main;

public final class MainContinuation extends mq.c_2 {
    Object L$0;
    int label;
    Object result;
    final MainViewModel this$0;

    public MainContinuation(MainViewModel mainViewModel, mq.c_2 continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    /**
     * Resumes MainViewModel.fetchAndSaveServerList with this object, storing the result and
     * setting label's top bit first.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return MainViewModel.fetchAndSaveServerList(this$0, this);
    }
}
