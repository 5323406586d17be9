/*
 * Continuation for RewardCenterRepository.requestDefault: on resume it records the incoming value
 * and calls requestDefault with only itself, since that method takes no other argument.
 */
package com.nornelix.daqiandy.ui.rewardcenter;

import mq.ContinuationImpl;

public final class RewardCenterResumeB extends ContinuationImpl {

    Object spilled0;
    int label;
    /**
     * Overwritten on every resume; this class never reads it back.
     */
    Object result;
    final RewardCenterRepository owner;

    public RewardCenterResumeB(RewardCenterRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestDefault(this);
    }
}
