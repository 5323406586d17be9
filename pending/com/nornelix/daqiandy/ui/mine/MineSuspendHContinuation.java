/*
 * Resumes MineViewModel.load: invokeSuspend stores the resumed value in result, sets the top bit
 * of label and calls load again with this same continuation.
 */
package com.nornelix.daqiandy.ui.mine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MineSuspendHContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MineViewModel viewModel;
    Object savedState;
    public MineSuspendHContinuation(MineViewModel vm, ContinuationImpl c) { super(c); this.viewModel = vm; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.viewModel.load(this); }
}
