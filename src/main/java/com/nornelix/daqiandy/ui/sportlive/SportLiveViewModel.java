/*
 * Holds the sport-live screen's state in LiveData fields and opens the channel list for the live
 * TV item currently shown. openChannelCategory reads sportLiveTvData, so it navigates only after
 * that value has been set. The selection fields and the two lazily built repositories are kept
 * here for the screen to read.
 */
package com.nornelix.daqiandy.ui.sportlive;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.bean.ScheduleBean;
import com.nornelix.daqiandy.bean.SportLiveTvBean;
import com.nornelix.daqiandy.ui.channel.ChannelActivity;
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvDetailRequester;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory;

import app.analytics.EventTracker;
import kotlin.Lazy;
import lazyinit.LazyFactory;
import app.support2.EventSource;

public final class SportLiveViewModel extends BaseViewModel {
    public static final int DEFAULT_CATEGORY = 0;
    public long selectedCategoryId;
    public int selectedPosition;
    public ScheduleBean selectedSchedule;
    /**
     * Both lazies build their objects through ScorecardFactory, with the int choosing which one.
     * Nothing is created until the first access.
     */
    public final Lazy<SportLiveRepository> scoreCardLazy = LazyFactory.create(new ScorecardFactory(8));
    public final Lazy<LiveTvDetailRequester> liveTabLazy = LazyFactory.create(new ScorecardFactory(9));
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public final EventSource sportEventSource = new EventSource();
    public final MutableLiveData scheduleLiveData = new MutableLiveData();
    public final MutableLiveData sportLiveTvData = new MutableLiveData();
    public final MutableLiveData categoryLiveData = new MutableLiveData();

    public final void openChannelCategory(SportLiveTVActivity sportLiveTVActivity) {
        Number categoryId;
        String categoryName;
        MutableLiveData mutableLiveData = this.sportLiveTvData;
        SportLiveTvBean sportLiveTvBean = (SportLiveTvBean) mutableLiveData.getValue();
        // Navigation needs both a current item and its category id. If either is null, no screen
        // opens.
        if (sportLiveTvBean != null && (categoryId = sportLiveTvBean.getCategoryId()) != null) {
            long iLongValue = categoryId.longValue();
            int i = ChannelActivity.DEFAULT_INDEX;
            SportLiveTvBean sportLiveTvBean2 = (SportLiveTvBean) mutableLiveData.getValue();
            // A missing item or name falls back to an empty title. For example, category 12 with
            // no name opens with "".
            ChannelActivity.start(sportLiveTVActivity, (sportLiveTvBean2 == null || (categoryName = sportLiveTvBean2.getCategoryName()) == null) ? "" : categoryName, iLongValue);
        }
        // The player event is logged on every call, even when nothing was opened.
        EventTracker.logLivePlayerEvent("", false, false, "", 1);
    }
}
