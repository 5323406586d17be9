/*
 * A Runnable that acts on the LiveTv fragment it was given, choosing its job by the kind fixed at
 * construction.
 */
package com.nornelix.daqiandy.ui.livetv;

import androidx.fragment.app.FragmentActivity;

import app.binding.FragmentLiveTvNewBinding;
import app.login.LoginViewModel;

// Kind 0 hides the indicator and locks paging; any other kind asks the user to log in.
public final class LiveTvDelayedAction implements Runnable {
    public final int kind;
    public final LiveTvFragment owner;

    public LiveTvDelayedAction(LiveTvFragment liveTvFragment, int kind) {
        this.kind = kind;
        this.owner = liveTvFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Visibility 8 is View.GONE, so the indicator frees its layout space; turning off
                // user input stops swipe paging.
                LiveTvFragment liveTvFragment = this.owner;
                ((FragmentLiveTvNewBinding) liveTvFragment.getBinding()).indicator.setVisibility(8);
                ((FragmentLiveTvNewBinding) liveTvFragment.getBinding()).pager.setUserInputEnabled(false);
                return;
            default:
                FragmentActivity activity = this.owner.getActivity();
                // getActivity is null once the fragment is detached, and then the login dialog is
                // skipped.
                if (activity != null) {
                    LoginViewModel.instance.getClass();
                    LoginViewModel.showLoginDialog(activity, null);
                    return;
                }
                return;
        }
    }
}
