/*
 * Continuation for RewardCenterRepository.pushOneMessage: each resume stores the passed value in
 * result, then calls pushOneMessage with a null first argument and this object.
 */
package com.nornelix.daqiandy.ui.rewardcenter;

import mq.ContinuationImpl;

public final class RewardCenterResumeD extends ContinuationImpl {

    Object spilled0;
    /**
     * Starting from 0, one resume makes label -2147483648; later ORs keep that bit set.
     */
    int label;
    Object result;
    final RewardCenterRepository owner;

    public RewardCenterResumeD(RewardCenterRepository rewardCenterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rewardCenterRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pushOneMessage(null, this);
    }
}
