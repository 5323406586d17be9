/*
 * Resumes MineViewModel.refresh: invokeSuspend keeps the resumed value in result, sets the top bit
 * of label, and re-enters refresh passing this object.
 */
package com.nornelix.daqiandy.ui.mine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MineSuspendUContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MineViewModel viewModel;
    Object savedState;
    public MineSuspendUContinuation(MineViewModel vm, ContinuationImpl c) { super(c); this.viewModel = vm; }
    @Override public Object invokeSuspend(Object res) { this.result = res; label |= 0x80000000; return this.viewModel.refresh(this); }
}
