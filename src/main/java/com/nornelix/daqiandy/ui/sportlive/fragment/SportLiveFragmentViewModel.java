/*
 * View model for the sport-live fragment, holding a lazily built SportLiveRepository and one
 * LiveData for its loaded data.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.sportlive.SportLiveRepository;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory;

import kotlin.Lazy;
import lazyinit.LazyFactory;

public final class SportLiveFragmentViewModel extends BaseViewModel {
    public static final int DEFAULT_TAB = 0;
    /**
     * ScorecardFactory(15) supplies the repository the first time repoLazy is read.
     */
    public final Lazy<SportLiveRepository> repoLazy = LazyFactory.create(new ScorecardFactory(15));
    public final MutableLiveData dataLiveData = new MutableLiveData();
}
