/*
 * Continuation for SettingRequests.updatePrivacyPassword: it keeps the resume value and re-enters
 * updatePrivacyPassword, passing null first and itself as continuation.
 */
package com.nornelix.daqiandy.ui.setting;

import mq.ContinuationImpl;

public final class SettingResumeC extends ContinuationImpl {

    Object spilled0;
    /**
     * From the default 0, one resume makes label -2147483648.
     */
    int label;
    Object result;
    final SettingRequests owner;

    public SettingResumeC(SettingRequests settingRequests, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingRequests;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updatePrivacyPassword(null, this);
    }
}
