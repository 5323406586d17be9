/*
 * Continuation for SettingRequests.updateQuickPhoneState: invokeSuspend keeps the value it is
 * resumed with and calls updateQuickPhoneState with null and this object.
 */
package com.nornelix.daqiandy.ui.setting;

import mq.ContinuationImpl;

public final class SettingResumeQ extends ContinuationImpl {

    Object spilled0;
    int label;
    /**
     * Overwritten on every resume; this class never reads it.
     */
    Object result;
    final SettingRequests owner;

    public SettingResumeQ(SettingRequests settingRequests, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingRequests;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateQuickPhoneState(null, this);
    }
}
