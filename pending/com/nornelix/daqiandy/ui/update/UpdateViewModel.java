package com.nornelix.daqiandy.ui.update;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory;

import lazyinit.LazyFactory;
import runtime.LazyHolder;

/**
 * Holds update info and download state as separate LiveData.
 */
public final class UpdateViewModel extends BaseViewModel {

    public final LazyHolder repository;
    public final MutableLiveData updateInfoLiveData;
    public final MutableLiveData downloadStateLiveData;

    public static final int $stable = 0;

    public UpdateViewModel() {
        // Deferred through LazyFactory, so building the view model does not build the repository.
        repository = LazyFactory.lazy(new ScorecardFactory(24));
        updateInfoLiveData = new MutableLiveData();
        downloadStateLiveData = new MutableLiveData();
    }
}
