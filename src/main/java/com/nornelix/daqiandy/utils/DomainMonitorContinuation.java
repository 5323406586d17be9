package com.nornelix.daqiandy.utils;

/**
 * Resume frame for NetCacheManager.getCachedList. savedValue0 keeps state across a suspension, and
 * the sign bit of coroutineLabel marks re-entry.
 */
public final class DomainMonitorContinuation extends mq.c_2 {
    Object savedValue0;
    int coroutineLabel;
    Object result;
    final NetCacheManager manager;

    public DomainMonitorContinuation(NetCacheManager manager, mq.c_2 continuation) {
        super(continuation);
        this.manager = manager;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.coroutineLabel |= -2147483648;
        return this.manager.getCachedList(null, null, this);
    }


}
