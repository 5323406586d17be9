/*
 * Resumes MineSettingsRepository.updatePersonalSetting by storing the resumed value in result,
 * setting the top bit of label, and calling the method again with null and this object.
 */
package com.nornelix.daqiandy.ui.mine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MineSuspendCContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MineSettingsRepository settingsRepository;
    Object savedState;
    public MineSuspendCContinuation(MineSettingsRepository mr, ContinuationImpl c) { super(c); this.settingsRepository = mr; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.settingsRepository.updatePersonalSetting(null, this); }
}
