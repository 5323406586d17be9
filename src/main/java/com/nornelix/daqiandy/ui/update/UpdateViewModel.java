/*
 * Holds the update check's state: a lazily obtained SettingRequests and two LiveData, one for a
 * version that needs an update and one for no update.
 */
package com.nornelix.daqiandy.ui.update;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory;

import lazyinit.LazyFactory;
import com.nornelix.daqiandy.bean.VersionBean;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import kotlin.Lazy;

public final class UpdateViewModel extends BaseViewModel {

    public final Lazy<SettingRequests> repository;
    public final MutableLiveData<VersionBean> needUpdate;
    public final MutableLiveData<VersionBean> noUpdate;

    public static final int $stable = 0;

    public UpdateViewModel() {
        // The cast goes through the raw Lazy type, so it is unchecked; a wrong element type shows
        // up only when the value is read.
        repository = (Lazy<SettingRequests>) (Lazy) LazyFactory.lazy(new ScorecardFactory(24));
        needUpdate = new MutableLiveData<>();
        noUpdate = new MutableLiveData<>();
    }
}
