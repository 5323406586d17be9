/*
 * Handles a boolean result for the detail activity: true sends the user to login, and false
 * prepares the player and starts playback. When needBuy is set and the view model's
 * pendingResolution is not 1, it defers to playIfLoggedIn instead. Otherwise it copies the
 * no_Play_Ads intent extra into isLoadingMore and sets the player up with an empty
 * ExoPlayer-backed source in fullscreen. It then either observes episodeLiveData or restarts
 * playback at once, as useLiveData chooses.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.lifecycle.LiveData;

import cn.jzvd.JZDataSource;

import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter;
import com.nornelix.daqiandy.widgets.player.JZMediaExo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.logging2.AppHelper;
import app.login.LoginViewModel;

public final class PlayAdsCallback implements Function1 {
    public final VideoContentActivity activity;
    public final boolean needBuy;
    public final boolean useLiveData;

    public PlayAdsCallback(VideoContentActivity videoContentActivity, boolean needBuy, boolean useLiveData) {
        this.activity = videoContentActivity;
        this.needBuy = needBuy;
        this.useLiveData = useLiveData;
    }

    @Override
    public final Object invoke(Object value) {
        int requestCode = VideoContentActivity.REQUEST_CODE_NONE;
        VideoContentActivity activity = this.activity;
        boolean needBuy = this.needBuy;
        boolean useLiveData = this.useLiveData;

        // The argument must be a non-null Boolean; anything else fails on the cast or the
        // unboxing.
        if (((Boolean) value).booleanValue()) {
            LoginViewModel.login(activity, null);
        } else {

            if (needBuy) {
                AppHelper.logInfoTagged("needBuy====11111===" + needBuy);
                Integer pendingResolution = activity.getViewModel().pendingResolution;
                // A null pendingResolution also takes this branch; for example, null or 2 calls
                // playIfLoggedIn, and only 1 goes on to set up the player.
                if (pendingResolution == null || pendingResolution.intValue() != 1) {

                    activity.playIfLoggedIn();
                } else {
                    boolean noPlayAds = activity.getIntent().getBooleanExtra("no_Play_Ads", false);

                    AppHelper.logInfoTagged("noPlayAds====1111===noPlayAds===" + noPlayAds);
                    activity.getViewModel().isLoadingMore = noPlayAds;

                    // The player is given an empty URL and switched to fullscreen before any
                    // episode data arrives.
                    JZDataSource jZDataSource = new JZDataSource("");
                    activity.getPlayer().setUp(jZDataSource, 1, JZMediaExo.class);
                    activity.getPlayer().gotoFullscreen();

                    if (useLiveData) {

                        LiveData liveData = activity.getViewModel().episodeLiveData;

                        // The needBuy path observes with LiveDataObserverAction mode 1 and the
                        // other path with mode 3; otherwise the two paths run the same steps.
                        LiveDataObserverAction liveDataObserverAction = new LiveDataObserverAction(activity, 1);

                        liveData.observe(activity, new FunctionObserverAdapter(liveDataObserverAction, 10));

                    } else {
                        // Without live data, playback restarts with no episode index at position
                        // 0.
                        activity.getViewModel().restartPlayback(null, 0L, false, true);
                    }

                }

            } else {

                boolean noPlayAds = activity.getIntent().getBooleanExtra("no_Play_Ads", false);
                AppHelper.logInfoTagged("noPlayAds====1111===noPlayAds===" + noPlayAds);
                activity.getViewModel().isLoadingMore = noPlayAds;

                JZDataSource jZDataSource = new JZDataSource("");
                activity.getPlayer().setUp(jZDataSource, 1, JZMediaExo.class);
                activity.getPlayer().gotoFullscreen();
                if (useLiveData) {

                    LiveData liveData = activity.getViewModel().episodeLiveData;
                    LiveDataObserverAction liveDataObserverAction = new LiveDataObserverAction(activity, 3);

                    liveData.observe(activity, new FunctionObserverAdapter(liveDataObserverAction, 10));

                } else {

                    activity.getViewModel().restartPlayback(null, 0L, false, true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
