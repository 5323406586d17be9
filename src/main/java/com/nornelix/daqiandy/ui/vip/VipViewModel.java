/*
 * Holds VIP screen state: a lazily created VipRepository built by VideoFeatureObjectFactory with
 * argument 7, plus two LiveData outputs, one for a Boolean and String pair and one for a list.
 */
package com.nornelix.daqiandy.ui.vip;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory;

import lazyinit.LazyFactory;
import app.livedata.VersionedLiveData;

public final class VipViewModel extends BaseViewModel {
    public static final int INITIAL_STATE = 0;
    /**
     * As a kotlin.Lazy, the repository is built on the first read of its value, not when the view
     * model is constructed.
     */
    public final kotlin.Lazy<VipRepository> loader = LazyFactory.create(new VideoFeatureObjectFactory(7));
    public final VersionedLiveData<kotlin.Pair<Boolean, String>> requests = new VersionedLiveData<>();
    public final MutableLiveData<java.util.List<?>> resultLiveData = new MutableLiveData<>();
}
