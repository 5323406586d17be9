/*
 * Keeps VipOrderStatusPoller.pollOrderStatus resumable; besides spill0 and label it has spillLong0
 * for a saved long local, and invokeSuspend stores the result, flags label and calls
 * pollOrderStatus again with this continuation.
 */
package com.nornelix.daqiandy.ui.vip;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollOrderStatusContinuation extends ContinuationImpl {
    long spillLong0;
    Object spill0;
    int label;
    Object result;
    final VipOrderStatusPoller owner;

    public PollOrderStatusContinuation(VipOrderStatusPoller vipOrderStatusPoller, ContinuationImpl continuation) {
        super(continuation);
        this.owner = vipOrderStatusPoller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pollOrderStatus(0L, this);
    }
}
