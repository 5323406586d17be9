/*
 * Continuation for SettingRequests.deleteAccount: it keeps the resume value in result and
 * re-enters deleteAccount with only itself as argument.
 */
package com.nornelix.daqiandy.ui.setting;

import mq.ContinuationImpl;

public final class SettingResumeV extends ContinuationImpl {

    /**
     * Never assigned by this class.
     */
    Object spilled0;
    int label;
    Object result;
    final SettingRequests owner;

    public SettingResumeV(SettingRequests settingRequests, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingRequests;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteAccount(this);
    }
}
