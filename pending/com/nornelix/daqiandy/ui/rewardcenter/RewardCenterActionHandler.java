package com.nornelix.daqiandy.ui.rewardcenter;


import android.content.Intent;
import com.nornelix.daqiandy.bean.ConfigItem;
import com.nornelix.daqiandy.config.ConfigKeys;
import com.nornelix.daqiandy.ui.filmlibrary.FilmLibraryActivity;
import com.nornelix.daqiandy.ui.game.JsResultCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.binding.ActivityRewardCenterBinding;
import app.analytics.DataEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Handles the reward center callbacks; actionType selects which one.
public final class RewardCenterActionHandler implements Function1<Object, Unit> {

    public final RewardCenterActivity activity;
    public final int actionType;

    public RewardCenterActionHandler(RewardCenterActivity rewardCenterActivity, int actionType) {
        this.actionType = actionType;
        this.activity = rewardCenterActivity;
    }

    @Override // uq.Function1
    public final Unit invoke(Object obj) {
        int actionType = this.actionType;
        Unit unit = Unit.INSTANCE;
        RewardCenterActivity rewardCenterActivity = this.activity;
        // 0 expects an Integer and 1 and 2 expect a Boolean; any other actionType runs the default
        // branch, which ignores its argument. A wrong type throws ClassCastException.
        switch (actionType) {
            case 0:
                Integer num = (Integer) obj;
                int openCode = RewardCenterActivity.initialCode;
                // With tasks enabled, this posts reward_center_task and closes the screen.
                // Otherwise it opens the film library and leaves this screen open.
                if (rewardCenterActivity.getViewModel().taskEnabled) {
                    LiveEventBus.get("reward_center_task", DataEvent.class).post(new DataEvent());
                    rewardCenterActivity.finish();
                } else {
                    Intent intent = new Intent(rewardCenterActivity, (Class<?>) FilmLibraryActivity.class);
                    rewardCenterActivity.startActivity(intent);
                }
                return unit;
            case 1:
                Boolean bool = (Boolean) obj;
                int reloadCode = RewardCenterActivity.initialCode;
                // Only true reloads the page; false does nothing, and a null argument throws on
                // unboxing.
                if (bool.booleanValue()) {
                    ((ActivityRewardCenterBinding) rewardCenterActivity.getBinding()).wvWebView.reload();
                }
                return unit;
            case 2:
                Boolean bool2 = (Boolean) obj;
                int loadCode = RewardCenterActivity.initialCode;
                if (bool2.booleanValue()) {
                    // Loads the configured URL only when both the config item and its value are
                    // non-null; otherwise the WebView is left unchanged.
                    ConfigItem configItem = ConfigKeys.getRewardCenterConfig();
                    if (configItem != null) {
                        String value = configItem.getValue();
                        if (value != null) {
                            ((ActivityRewardCenterBinding) rewardCenterActivity.getBinding()).wvWebView.loadUrl(value);
                        }
                    }
                }
                return unit;
            default:
                Boolean bool3 = (Boolean) obj;
                // The script checks that window.reloadData exists before calling it, so a page
                // without that function does not raise a script error.
                int refreshCode = RewardCenterActivity.initialCode;
                ((ActivityRewardCenterBinding) rewardCenterActivity.getBinding()).wvWebView.evaluateJavascript("javascript:window.reloadData && window.reloadData()", new JsResultCallback(1));
                return unit;
        }
    }
}
