/*
 * Holds a MineSettingsRepository behind a kotlin.Lazy built from ProviderFactory(8), read through
 * getRepository, along with a LiveData that carries UserDetailMsgBean values.
 */
package com.nornelix.daqiandy.ui.personal.setting;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.base.bean.UserDetailMsgBean;
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository;
import com.nornelix.daqiandy.ui.mine.ProviderFactory;

import kotlin.Lazy;

import lazyinit.LazyFactory;

public final class SettingViewModel extends BaseViewModel {
    /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
    public static final int clinitMarker = 0;


    public final Lazy lazyRepository = LazyFactory.create(new ProviderFactory(8));
    public final MutableLiveData<UserDetailMsgBean> infoMsgLiveData = new MutableLiveData<>();
    public static final int DEFAULT_TYPE = 0;

    public final MineSettingsRepository getRepository() {
        // The cast relies on the lazy value being a MineSettingsRepository; any other type throws
        // ClassCastException here.
        return (MineSettingsRepository) lazyRepository.getValue();
    }
}
