/*
 * Resumes MineViewModel.poll: the resumed value is kept in result and the top bit of label is set,
 * so label 2 becomes 0x80000002, before poll is re-entered with 0L and this object.
 */
package com.nornelix.daqiandy.ui.mine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollingContinuation extends ContinuationImpl {
    Object result;
    int label;
    final MineViewModel viewModel;
    long savedElapsed;
    Object savedState;
    public PollingContinuation(MineViewModel vm, ContinuationImpl c) { super(c); this.viewModel = vm; }
    @Override public Object invokeSuspend(Object res) {
        this.result = res;
        label |= 0x80000000;
        MineViewModel vm = this.viewModel;
        int marker = MineViewModel.clinitMarker;
        return vm.poll(0L, this);
    }
}
