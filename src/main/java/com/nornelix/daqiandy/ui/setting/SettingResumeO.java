/*
 * Continuation for SettingRequests.fetchSettings: on resume it records the incoming value and
 * calls fetchSettings with this object as its only argument.
 */
package com.nornelix.daqiandy.ui.setting;

import mq.ContinuationImpl;

public final class SettingResumeO extends ContinuationImpl {

    Object spilled0;
    int label;
    Object result;
    final SettingRequests owner;

    public SettingResumeO(SettingRequests settingRequests, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingRequests;
    }

    /**
     * The call's result is returned unchanged to the resumer.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSettings(this);
    }
}
