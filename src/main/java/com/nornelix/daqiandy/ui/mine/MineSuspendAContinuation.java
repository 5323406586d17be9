/*
 * Resumes MineSettingsRepository.fetchRemoteSettings, which takes only the continuation:
 * invokeSuspend saves the resumed value in result, sets the top bit of label, and calls it again
 * with this object.
 */
package com.nornelix.daqiandy.ui.mine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine continuation for MineSettingsRepository.fetchRemoteSettings
public final class MineSuspendAContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MineSettingsRepository settingsRepository;
    Object savedState;
    public MineSuspendAContinuation(MineSettingsRepository mr, ContinuationImpl c) { super(c); this.settingsRepository = mr; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.settingsRepository.fetchRemoteSettings(this); }
}
