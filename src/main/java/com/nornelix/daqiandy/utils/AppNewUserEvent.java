/*
 * Resumption frame for NetCacheManager.saveCache. invokeSuspend keeps the resumed value in result,
 * sets the label's highest bit, and calls saveCache on the same manager again, passing nulls and
 * this object as continuation.
 */
package com.nornelix.daqiandy.utils;

public final class AppNewUserEvent extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedValue0;
    Object savedValue1;
    int coroutineLabel;
    Object result;
    final NetCacheManager manager;

    public AppNewUserEvent(NetCacheManager manager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.coroutineLabel |= -2147483648;
        return this.manager.saveCache(null, null, this);
    }


}
