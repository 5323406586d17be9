/*
 * Continuation that, when resumed, records the resumed value and calls VipFilmHelper.isFilmExpired
 * again with itself as the last argument.
 */
package com.nornelix.daqiandy.member;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    int I$0;
    long J$0;
    long J$1;
    Object L$0;
    Object L$1;
    boolean Z$0;
    int label;
    Object result;
    final VipFilmHelper owner;

    public UpdateContinuation(VipFilmHelper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits; e.g. label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isFilmExpired(0L, null, 0L, 0, null, 0, 0, false, this);
    }
}
