/*
 * Holds the state behind the cricket scorecard screen: the score card and ad data, a page status
 * LiveData and a versioned ads event stream. Its two repositories are created lazily on first use.
 * getScoreCardData records an analytics event for the request type and then launches the fetch.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.bean.AdsBean;
import com.nornelix.daqiandy.bean.CricketScoreCardBean;
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher;
import com.nornelix.daqiandy.ui.shortplay.ClassProviderFactory;

import app.analytics.EventTracker;
import kotlin.Lazy;
import app.livedata.VersionedLiveData;

import java.util.Timer;

public final class ScorecardViewModel extends BaseViewModel {
    
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_TAB;
    public final MutableLiveData pageStatus;
    public final VersionedLiveData adsEvents;
    
    public TaskDispatcher emailLoginState;
    public long lastUpdateTime;
    public final Lazy sportsRepository$delegate;
    public AdsBean ads;
    public CricketScoreCardBean scoreCard;
    public final Lazy matchRepository$delegate;
    public Timer refreshTimer;

    static {
        DEFAULT_TAB = 0;
    }
    
    public ScorecardViewModel() {
        super();
        kotlin.LazyKt.lazy(new ClassProviderFactory(29));
        // Lazy delegates over ScorecardFactory: index 0 gives a SportCircleRepository and index 1
        // a HomeRepository, each built once, on first read.
        sportsRepository$delegate = kotlin.LazyKt.lazy(new ScorecardFactory(0));
        matchRepository$delegate = kotlin.LazyKt.lazy(new ScorecardFactory(1));
        pageStatus = new MutableLiveData<>();
        adsEvents = new VersionedLiveData();
    }

    /**
     * Type 1 tracks cricket detail event 8 and type 2 tracks event 7; any other type tracks
     * nothing. The fetch launches for every type, after any tracking call.
     */
    public final void getScoreCardData(int type, Context context) {
        if (type != 1) {
            if (type == 2) {
                EventTracker.INSTANCE.trackCricketDetailEvent(7, null, null, null, null);
            }
        } else {
            EventTracker.INSTANCE.trackCricketDetailEvent(8, null, null, null, null);
        }
        launch(new FetchScoreCardLambda(this), new com.nornelix.daqiandy.ui.sportcircketdetail.squads.SquadsFlowLambda(), new com.nornelix.daqiandy.ui.sportcircketdetail.squads.SquadsRefreshLambda(), false, false);
    }

}
