/*
 * Continuation for fetchCollectionStatus. On resume it stores the value in result, sets the top
 * bit of label, then re-enters fetchCollectionStatus with null and itself so the call continues
 * from the saved fields.
 */
package com.nornelix.daqiandy.ui.watchlist;

import coroutine.Continuation2;

// 挂起函数 WatchlistRepository.fetchCollectionStatus 的续体，恢复时重新进入该函数。
public final class WatchlistSyncContinuation extends Continuation2 {
    Object L$0;

    int label;

    Object result;

    final WatchlistRepository this$0;

    public WatchlistSyncContinuation(WatchlistRepository repository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this$0.fetchCollectionStatus(null, this);
    }
}
