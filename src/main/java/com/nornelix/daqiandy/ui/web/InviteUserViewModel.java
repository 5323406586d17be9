/*
 * ViewModel for the invite web page. It holds a file-path callback slot, a lazily created
 * repository, a maximum selection of 4 and a result LiveData.
 */
package com.nornelix.daqiandy.ui.web;

import android.webkit.ValueCallback;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory;

import kotlin.Lazy;
import lazyinit.LazyFactory;

public final class InviteUserViewModel extends BaseViewModel {
    public static final int INITIAL_VALUE = 0;
    public ValueCallback filePathCallback;

    // 惰性初始化的句柄，首次访问才创建实例。
    public final Lazy repository;

    public final int maxSelection;

    public final MutableLiveData resultLiveData;

    public InviteUserViewModel() {
        // VideoFeatureObjectFactory(18) builds the repository the first time repository's value is
        // read, not when the ViewModel is created.
        Lazy lazyHolder = LazyFactory.lazy(new VideoFeatureObjectFactory(18));
        this.repository = lazyHolder;
        LazyFactory.lazy(new VideoFeatureObjectFactory(19));
        this.maxSelection = 4;
        this.resultLiveData = new MutableLiveData();
    }
}
