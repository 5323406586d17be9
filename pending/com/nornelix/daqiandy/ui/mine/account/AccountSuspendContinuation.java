/*
 * Keeps the paused state of AccountViewModel.logout (the view model, the resumed value, a step
 * label and three saved slots) and calls logout again with null and itself when resumed.
 */
package com.nornelix.daqiandy.ui.mine.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountSuspendContinuation extends ContinuationImpl {

    final AccountViewModel viewModel;
    Object result;
    int label;
    Object savedState0;
    Object savedState1;
    Object savedState2;

    public AccountSuspendContinuation(AccountViewModel viewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AccountViewModel.logout(this.viewModel, null, this);
    }
}
