/*
 * Lowers the scheduler's countdown by one on each run. At zero it resets the count and refreshes
 * the token of a logged-in user whose stored refresh record is missing or past its interval.
 */
package com.nornelix.daqiandy.app;

import app.logging2.AppHelper;
import app.store.UserSession;

import com.nornelix.base.bean.RefreshUserToken;
import com.nornelix.base.bean.User;
import com.nornelix.daqiandy.utils.DateUtils;

import java.util.TimerTask;

public final class TokenRefreshTask extends TimerTask {
    public final TokenRefreshScheduler owner;

    public TokenRefreshTask(TokenRefreshScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TokenRefreshScheduler owner = this.owner;
        int countdown = owner.countdown;
        // Once the countdown runs out it restarts and the token refresh is checked.
        if (countdown <= 0) {
            owner.countdown = owner.resetSeconds;

            DqApplication.Companion.getClass();
            AppContextHelper.getApp();
            User user = UserSession.getCurrentUser();
            if ((user != null ? user.getToken() : null) != null) {
                RefreshUserToken token = (RefreshUserToken) AppHelper.getObjectValue(UserSession.defaultStore, "refresh_token", RefreshUserToken.class);
                // With no stored record the refresh time is unknown, so the token is refreshed.
                if (token == null) {
                    DqApplication application = AppContextHelper.getApp();
                    TokenRefreshLaunch.refresh(application, owner);
                } else if (DateUtils.getDaysSince(String.valueOf(token.getTime())) >= token.getIntervalDay()) {
                    DqApplication application = AppContextHelper.getApp();
                    TokenRefreshLaunch.refresh(application, owner);
                }
            }
            return;
        }
        countdown--;
        owner.countdown = countdown;
    }
}
