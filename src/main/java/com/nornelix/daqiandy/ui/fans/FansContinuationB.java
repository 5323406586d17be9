package com.nornelix.daqiandy.ui.fans;

public final class FansContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object spilledValue;
    int label;
    Object result;
    final FansRepository repository;

    public FansContinuationB(FansRepository fansRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = fansRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label marks a resume, so queryFansByMapAlt continues from its
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.queryFansByMapAlt(null, this);
    }
}
