/*
 * View model whose constructor builds two lazy values from ClassProviderFactory ids 20 and 21, two
 * VersionedLiveData objects and a list, none of them assigned to fields.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.shortplay.ClassProviderFactory;
import app.livedata.VersionedLiveData;
import lazyinit.LazyFactory;

import java.util.ArrayList;

public final class CricketScheduleStartViewModel extends BaseViewModel {
    public static final int INITIAL_STATE = 0;

    public CricketScheduleStartViewModel() {
        LazyFactory.lazy(new ClassProviderFactory(20));
        new VersionedLiveData();
        new VersionedLiveData();
        LazyFactory.lazy(new ClassProviderFactory(21));
        new ArrayList();
    }
}
