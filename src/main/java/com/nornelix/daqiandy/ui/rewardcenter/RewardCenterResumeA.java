/*
 * Continuation for RewardCenterRepository.requestByString: it stores the resume value in result
 * and re-enters that method with null plus itself as the continuation.
 */
package com.nornelix.daqiandy.ui.rewardcenter;

import mq.ContinuationImpl;

public final class RewardCenterResumeA extends ContinuationImpl {

    /**
     * Never assigned in this class.
     */
    Object spilled0;
    int label;
    Object result;
    final RewardCenterRepository owner;

    public RewardCenterResumeA(RewardCenterRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestByString(null, this);
    }
}
