/*
 * Resumes MineSettingsRepository.updatePersonalInfo: the resumed value is kept in result, the top
 * bit of label is set, and updatePersonalInfo runs again with null and this object.
 */
package com.nornelix.daqiandy.ui.mine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MineSuspendEContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MineSettingsRepository settingsRepository;
    Object savedState;
    public MineSuspendEContinuation(MineSettingsRepository mr, ContinuationImpl c) { super(c); this.settingsRepository = mr; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.settingsRepository.updatePersonalInfo(null, this); }
}
