/*
 * Resumption frame for NetCacheManager.getCachedObject. invokeSuspend stores the resumed value,
 * sets the highest bit of coroutineLabel, and re-enters getCachedObject on the stored manager with
 * null arguments and this continuation.
 */
package com.nornelix.daqiandy.utils;

public final class DomainTestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedValue;
    int coroutineLabel;
    Object result;
    final NetCacheManager manager;

    public DomainTestContinuation(NetCacheManager manager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.coroutineLabel |= Integer.MIN_VALUE;
        return manager.getCachedObject(null, null, this);
    }
}
