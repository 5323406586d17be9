/*
 * A view model whose constructor creates a lazy value from ProviderFactory(29) and three
 * MutableLiveData holders, the first starting at false.
 */
package com.nornelix.daqiandy.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.history.ProviderFactory;

public final class LoginViewModel extends BaseViewModel {
    public static final int initialState = 0;

    public LoginViewModel() {
        kotlin.LazyKt.lazy(new ProviderFactory(29));
        new MutableLiveData<>(Boolean.FALSE);
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
