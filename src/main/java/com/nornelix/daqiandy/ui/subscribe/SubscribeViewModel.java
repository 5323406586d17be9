/*
 * Holds the subscribe screen's state: a lazily obtained SubscribeRepository, LiveData for the
 * list, an updated item index and a refresh-finished flag, plus a plain list copy of the items.
 */
package com.nornelix.daqiandy.ui.subscribe;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory;

import java.util.ArrayList;
import java.util.List;

import lazyinit.LazyFactory;
import com.nornelix.daqiandy.bean.SubscribeBean;
import kotlin.Lazy;

public final class SubscribeViewModel extends BaseViewModel {

    /**
     * The Lazy comes from LazyFactory over a ScorecardFactory given 23, so no repository exists
     * until the value is first read.
     */
    public final Lazy<SubscribeRepository> lazyDelegate;
    public final MutableLiveData<Boolean> refreshDone;
    /**
     * Not final, so the whole list can be replaced as well as edited in place.
     */
    public List<SubscribeBean> subscribeList;
    public final MutableLiveData<List<SubscribeBean>> subscribeLiveData;
    public final MutableLiveData<Integer> itemUpdate;

    public static final int DEFAULT_STATE = 0;

    public SubscribeViewModel() {
        lazyDelegate = LazyFactory.lazy(new ScorecardFactory(23));
        refreshDone = new MutableLiveData<>();
        subscribeList = new ArrayList<>();
        subscribeLiveData = new MutableLiveData<>();
        itemUpdate = new MutableLiveData<>();
    }
}
