package com.nornelix.daqiandy.ui.fans;

public final class FansContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object spilledValue;
    int label;
    Object result;
    final FansRepository repository;

    public FansContinuationA(FansRepository fansRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = fansRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label marks a resume, so queryFansByMap continues from its saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.queryFansByMap(null, this);
    }
}
