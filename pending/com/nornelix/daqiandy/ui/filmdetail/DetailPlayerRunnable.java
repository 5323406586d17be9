/*
 * Runnable that performs one of three view-model actions chosen by kind, so one class can be
 * posted for each: kind 0 clears the collect flag, kind 1 opens login, and any other kind sets the
 * flag.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import app.login.LoginViewModel;

public final class DetailPlayerRunnable implements Runnable {
    public final int kind;
    public final VideoContentViewModel viewModel;

    public DetailPlayerRunnable(VideoContentViewModel videoContentViewModel, int kind) {
        this.kind = kind;
        this.viewModel = videoContentViewModel;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0:
                viewModel.collectLiveData.postValue(Boolean.FALSE);

                break;
            case 1:

                VideoContentActivity value = viewModel.activity;

                // Login needs an attached activity; with none, this run does nothing.
                if (value != null) {
                    LoginViewModel.login(value, null);
                }

                break;
            default:
                viewModel.collectLiveData.postValue(Boolean.TRUE);

                break;
        }
    }
}
