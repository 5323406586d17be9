package com.nornelix.daqiandy.ui.usermessageComplete;

import androidx.lifecycle.MutableLiveData;

import app.support2.EventSource;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory;

import lazyinit.LazyFactory;
import runtime.LazyHolder;

/**
 * page and selectedPosition start at 0 and loading starts false.
 */
public final class UserMessageCompleteViewModel extends BaseViewModel {

    public int page;
    public boolean loading;
    public int selectedPosition;

    public final LazyHolder repository;
    public final MutableLiveData resultLiveData;
    /**
     * Completion and skip are separate EventSources, so each kind of event has its own observers.
     */
    public final EventSource completeEvent;
    public final EventSource skipEvent;
    public final MutableLiveData listLiveData;

    public static final int $stable = 0;

    public UserMessageCompleteViewModel() {
        // Deferred through LazyFactory, so building the view model does not build the repository.
        repository = LazyFactory.lazy(new ScorecardFactory(28));
        resultLiveData = new MutableLiveData();
        completeEvent = new EventSource();
        skipEvent = new EventSource();
        listLiveData = new MutableLiveData();
    }
}
