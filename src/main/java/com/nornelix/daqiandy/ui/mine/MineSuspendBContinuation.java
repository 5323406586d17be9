/*
 * Resumes MineSettingsRepository.fetchAccountInfo: the resumed value is saved in result, label
 * gets its top bit set, and fetchAccountInfo is re-entered with this continuation.
 */
package com.nornelix.daqiandy.ui.mine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MineSuspendBContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MineSettingsRepository settingsRepository;
    Object savedState;
    public MineSuspendBContinuation(MineSettingsRepository mr, ContinuationImpl c) { super(c); this.settingsRepository = mr; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.settingsRepository.fetchAccountInfo(this); }
}
