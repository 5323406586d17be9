/*
 * Resumes MineSettingsRepository.updatePersonalSettingAlt: invokeSuspend records the resumed value
 * in result, sets the top bit of label, and re-enters the method with null and this continuation.
 */
package com.nornelix.daqiandy.ui.mine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MineSuspendDContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MineSettingsRepository settingsRepository;
    Object savedState;
    public MineSuspendDContinuation(MineSettingsRepository mr, ContinuationImpl c) { super(c); this.settingsRepository = mr; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.settingsRepository.updatePersonalSettingAlt(null, this); }
}
