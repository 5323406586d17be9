/*
 * View model for the cricket detail screen that holds the current adsBean, lazily built
 * repositories and two LiveData outputs. loadData records an analytics event for click kinds 1 and
 * 2, then launches a ReportBannerClick job.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.analytics.EventTracker;
import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.bean.AdsBean;
import kotlin.Lazy;
import lazyinit.LazyFactory;
import com.nornelix.daqiandy.ui.shortplay.ClassProviderFactory;

public final class CricketDetailViewModel extends BaseViewModel {
    public static final int INITIAL_STATE = 0;
    /**
     * AdsLoadRunnable reads this to choose between placement ads and own ads; it treats null as
     * having no own ads.
     */
    public AdsBean adsBean;
    public final Lazy adsRepository = LazyFactory.lazy(new ClassProviderFactory(26));
    public final MutableLiveData adsLiveData;
    public final MutableLiveData stateLiveData;
    public final Lazy sportRepository;

    public CricketDetailViewModel() {
        LazyFactory.lazy(new ClassProviderFactory(27));
        this.sportRepository = LazyFactory.lazy(new ClassProviderFactory(28));
        this.adsLiveData = new MutableLiveData();
        this.stateLiveData = new MutableLiveData();
    }

    public final void loadData(int i, Context context) {
        // Kind 1 tracks event 12 and kind 2 tracks event 11; any other value skips tracking but
        // still launches the report.
        if (i == 1) {
            EventTracker.INSTANCE.trackCricketAdsEvent(12);
        } else if (i == 2) {
            EventTracker.INSTANCE.trackCricketAdsEvent(11);
        }
        launch(new ReportBannerClick(this, i), new ErrorEventDispatcher(), new EmptyActionInvoker(), false, false);
    }
}
