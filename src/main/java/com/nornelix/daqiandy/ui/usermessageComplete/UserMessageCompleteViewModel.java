package com.nornelix.daqiandy.ui.usermessageComplete;

import androidx.lifecycle.MutableLiveData;

import app.support2.EventSource;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory;

import lazyinit.LazyFactory;
import com.nornelix.daqiandy.bean.NameCommendList;
import com.nornelix.daqiandy.ui.usermessage.UserMessageRepository;

/**
 * page and selectedPosition start at 0 and loading starts false.
 */
public final class UserMessageCompleteViewModel extends BaseViewModel {

    public int page;
    public boolean loading;
    public int selectedPosition;

    public final kotlin.Lazy<UserMessageRepository> repository;
    public final MutableLiveData<String> resultLiveData;
    /**
     * Completion and skip are separate EventSources, so each kind of event has its own observers.
     */
    public final EventSource<Boolean> completeEvent;
    public final EventSource skipEvent;
    public final MutableLiveData<NameCommendList> listLiveData;
    /** The invitation code of the user who invited this one. */
    public final MutableLiveData<String> nickname = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nameTooLong = new MutableLiveData<>();
    /** Enables the confirm button once the entries are valid. */
    public final EventSource<Boolean> validationEvent = new EventSource<>();
    /** How the user signed in (1 Google, 2 Facebook); the new-user report carries it. */
    public int loginType;
    /** 1 man, 2 woman; genderChosen once the user picked one. */
    public int gender;
    public boolean genderChosen;

    public static final int $stable = 0;
    public static final int DEFAULT_STATE = 0;

    public UserMessageCompleteViewModel() {
        // Deferred through LazyFactory, so building the view model does not build the repository.
        repository = LazyFactory.lazy(new ScorecardFactory(28));
        resultLiveData = new MutableLiveData<>();
        completeEvent = new EventSource<>();
        skipEvent = new EventSource();
        listLiveData = new MutableLiveData<>();
    }
}
