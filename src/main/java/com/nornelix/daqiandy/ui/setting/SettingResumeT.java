/*
 * Continuation for SettingRequests.fetchVipInfo: invokeSuspend saves the passed value and calls
 * fetchVipInfo with only this, since it takes no other argument.
 */
package com.nornelix.daqiandy.ui.setting;

import mq.ContinuationImpl;

public final class SettingResumeT extends ContinuationImpl {

    Object spilled0;
    /**
     * One OR from the default 0 yields Integer.MIN_VALUE.
     */
    int label;
    Object result;
    final SettingRequests owner;

    public SettingResumeT(SettingRequests settingRequests, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingRequests;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchVipInfo(this);
    }
}
