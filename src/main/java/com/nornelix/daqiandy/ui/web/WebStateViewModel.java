/*
 * ViewModel holding a lazily created SettingRequests repository and a state LiveData, both set up
 * in the constructor.
 */
package com.nornelix.daqiandy.ui.web;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory;

import kotlin.Lazy;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import lazyinit.LazyFactory;

public final class WebStateViewModel extends BaseViewModel {
    public static final int INITIAL_VALUE = 0;

    // 惰性初始化的句柄，首次访问才创建实例。
    public final Lazy<SettingRequests> repository;

    public final MutableLiveData stateLiveData;

    public WebStateViewModel() {
        // The factory with argument 20 builds the SettingRequests instance the first time
        // repository's value is read.
        Lazy<SettingRequests> lazyHolder = LazyFactory.lazy(new VideoFeatureObjectFactory(20));
        this.repository = lazyHolder;
        this.stateLiveData = new MutableLiveData();
    }
}
