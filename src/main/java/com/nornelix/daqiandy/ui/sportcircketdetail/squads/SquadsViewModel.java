/*
 * Holds the ad data and page status for the cricket squads screen and lazily creates its
 * repositories through ScorecardFactory. reportAds records own-ad clicks and views.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.squads;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.bean.AdsBean;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory;

import app.analytics.EventTracker;
import kotlin.Lazy;

public final class SquadsViewModel extends BaseViewModel {
    
    public static final int DEFAULT_TAB;
    public AdsBean ads;
    public final Lazy teamRepository$delegate;
    public final Lazy squadsRepository$delegate;
    public final MutableLiveData pageStatus;

    static {
        DEFAULT_TAB = 0;
    }
    
    public SquadsViewModel() {
        super();
        kotlin.LazyKt.lazy(new ScorecardFactory(2));
        // Index 3 gives a SportCircleRepository and index 4 a HomeRepository; each is constructed
        // on the first read of its delegate.
        teamRepository$delegate = kotlin.LazyKt.lazy(new ScorecardFactory(3));
        squadsRepository$delegate = kotlin.LazyKt.lazy(new ScorecardFactory(4));
        pageStatus = new MutableLiveData<>();
    }

    /**
     * Reports the own ad: type 1 (a click) tracks ads event 10 and type 2 (a view) tracks ads
     * event 9. Other types track nothing, and the report launches for every type.
     */
    public final void reportAds(int type, Context context) {
        if (type != 1) {
            if (type == 2) {
                EventTracker.INSTANCE.trackCricketAdsEvent(9);
            }
        } else {
            EventTracker.INSTANCE.trackCricketAdsEvent(10);
        }
        // The type is also passed into the launched lambda, so the launched work gets the same
        // click or view type that chose the tracking event.
        launch(new SquadsBannerClickLambda(this, type), new SquadsFlowLambda(), new SquadsRefreshLambda(), false, false);
    }

}
