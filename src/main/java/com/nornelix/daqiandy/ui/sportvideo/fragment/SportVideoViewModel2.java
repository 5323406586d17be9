/*
 * View model that holds a share LiveData and a share URL. showSharePanel does nothing but open
 * LoginViewModel's login dialog for the given activity, passing null as the second argument.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import app.login.LoginViewModel;

public final class SportVideoViewModel2 extends BaseViewModel {

    public static final int DEFAULT_TAB = 0;

    public final MutableLiveData shareLiveData = new MutableLiveData<>();
    public String shareUrl;

    public final void showSharePanel(FragmentActivity fragmentActivity) {
        LoginViewModel.showLoginDialog(fragmentActivity, null);
    }
}
