/*
 * Schedule view model that reloads cricket data through BaseViewModel.launch, pairing a
 * RefreshScheduleCoroutine with an ErrorToastCoroutine. RefreshTask calls refresh from a Timer
 * with isLazyMode true, so timed refreshes are throttled while direct calls can force a reload.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.logging2.AppHelper;
import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.shortplay.ClassProviderFactory;
import kotlin.Lazy;
import lazyinit.LazyFactory;

import java.util.ArrayList;
import java.util.Timer;

public final class CricketScheduleViewModel extends BaseViewModel {
    public static final int INITIAL_STATE = 0;
    /**
     * Wall-clock millis of the last refresh that passed the throttle; it starts at 0, so the first
     * call proceeds.
     */
    public long lastRefreshTime;
    public final MutableLiveData matchesLiveData = new MutableLiveData();
    public final Lazy lazyRepository = LazyFactory.lazy(new ClassProviderFactory(22));
    public final ArrayList items = new ArrayList();
    public RefreshTask refreshTask;
    public Timer refreshTimer;
    public final MutableLiveData stateLiveData = new MutableLiveData();
    public long startTime;

    public final void refresh(LifecycleOwner lifecycleOwner, boolean isLazyMode) {
        // Lazy refreshes are throttled to one every five seconds.
        if (System.currentTimeMillis() - this.lastRefreshTime <= 5000 && isLazyMode) {
            AppHelper.logDebugXLog("CricketScheduleFragment onRefresh ----" + isLazyMode + "- " + this + "------");
            return;
        }
        // Non-lazy calls always pass but still reset the window: a manual refresh at t=10000 makes
        // a lazy call at t=13000 return early (3000 <= 5000).
        this.lastRefreshTime = System.currentTimeMillis();
        AppHelper.logDebugXLog("CricketScheduleFragment onRefresh ----" + isLazyMode + "- " + this + "------");
        launch(lifecycleOwner, new RefreshScheduleCoroutine(isLazyMode, this), new ErrorToastCoroutine(isLazyMode, this), IdleSuspendLambdaKt.getIdleSuspend(), false, true);
    }
}
