package com.nornelix.daqiandy.ui.filmdetail;

/**
 * Holds the suspended state of VideoContentViewModel.queryDownloadCount, which re-enters with this
 * object. Two objects survive suspension.
 */
public final class QueryDownloadCountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    Object savedValue0;
    Object savedValue1;
    final VideoContentViewModel viewModel;

    public QueryDownloadCountContinuation(VideoContentViewModel videoContentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.queryDownloadCount(false, false, false, null, this);
    }
}
