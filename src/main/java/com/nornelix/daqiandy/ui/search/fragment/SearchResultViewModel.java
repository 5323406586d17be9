package com.nornelix.daqiandy.ui.search.fragment;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.mine.ProviderFactory;
import lazyinit.LazyFactory;

public final class SearchResultViewModel extends BaseViewModel {
    /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
    public static final int clinitMarker = 0;

    public static final int DEFAULT_PAGE = 0;
    public final kotlin.Lazy repositoryLazy = LazyFactory.lazy(new ProviderFactory(21));
    /**
     * No value is set at construction, so observers see nothing until results are first posted.
     */
    public final MutableLiveData resultsLiveData = new MutableLiveData();
}
