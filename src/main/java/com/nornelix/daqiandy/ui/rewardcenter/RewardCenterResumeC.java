/*
 * Continuation for RewardCenterRepository.requestByName: invokeSuspend saves its argument, sets
 * label's top bit and calls requestByName with null and this.
 */
package com.nornelix.daqiandy.ui.rewardcenter;

import mq.ContinuationImpl;

public final class RewardCenterResumeC extends ContinuationImpl {

    Object spilled0;
    int label;
    Object result;
    final RewardCenterRepository owner;

    public RewardCenterResumeC(RewardCenterRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    /**
     * The call's return value goes back unchanged to whoever resumed this object.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestByName(null, this);
    }
}
