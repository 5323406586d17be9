/*
 * Continuation for SettingViewModel.logout: invokeSuspend saves its argument in result, marks
 * label, and calls logout with the owning view model, null and this object.
 */
package com.nornelix.daqiandy.ui.setting;

import mq.ContinuationImpl;

public final class SettingSecondaryResume extends ContinuationImpl {

    Object result;
    /**
     * Three spill slots; none of them is assigned anywhere in this class.
     */
    Object spilled0;
    Object spilled1;
    Object spilled2;
    int label;
    final SettingViewModel owner;

    public SettingSecondaryResume(SettingViewModel settingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return SettingViewModel.logout(this.owner, null, this);
    }
}
