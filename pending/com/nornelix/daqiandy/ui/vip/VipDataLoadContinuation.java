/*
 * Continuation of VipDataLoader.load with two spill slots for saved locals; it accepts any
 * Continuation as its caller, and invokeSuspend records the result, flags the sign bit of label
 * and calls load again with this object.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VipDataLoadContinuation extends ContinuationImpl {
    Object spill0;
    Object spill1;
    int label;
    Object result;
    final VipDataLoader owner;

    public VipDataLoadContinuation(VipDataLoader vipDataLoader, Continuation continuation) {
        super(continuation);
        this.owner = vipDataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
