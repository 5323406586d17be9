package com.nornelix.daqiandy.ui.subscribe;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory;

import java.util.ArrayList;
import java.util.List;

import lazyinit.LazyFactory;
import runtime.LazyHolder;

/**
 * dataList starts as an empty ArrayList, never null.
 */
public final class SubscribeViewModel extends BaseViewModel {

    public final LazyHolder repository;
    public final MutableLiveData listLiveData;
    public List dataList;
    public final MutableLiveData subscribeLiveData;
    public final MutableLiveData cancelLiveData;

    public static final int $stable = 0;

    public SubscribeViewModel() {
        // Deferred through LazyFactory, so building the view model does not build the repository.
        repository = LazyFactory.lazy(new ScorecardFactory(23));
        listLiveData = new MutableLiveData();
        dataList = new ArrayList();
        subscribeLiveData = new MutableLiveData();
        cancelLiveData = new MutableLiveData();
    }
}
