/*
 * Extends RewardJsBridge for HelpCenterActivity. It passes the second activity to the parent,
 * keeps the first for openHelperCenter, and uses it to open the contact link from VipConfig.
 */
package com.nornelix.daqiandy.ui.question;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.nornelix.daqiandy.bean.ConfigItem;
import com.nornelix.daqiandy.member.VipConfig;
import com.nornelix.daqiandy.ui.rewardcenter.RewardJsBridge;

public final class HelpCenterJsInterface extends RewardJsBridge {

    public final HelpCenterActivity activity;

    public HelpCenterJsInterface(HelpCenterActivity helpCenterActivity, HelpCenterActivity helpCenterActivity2) {
        super(helpCenterActivity2);
        this.activity = helpCenterActivity;
    }

    @JavascriptInterface
    public final void openHelperCenter() {
        ConfigItem infos = VipConfig.getContactUs(null);
        // When there is no config item nothing happens; otherwise the item's value is parsed as a
        // Uri and opened with ACTION_VIEW.
        if (infos != null) {
            Uri parse = Uri.parse(infos.getValue());
            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
            this.activity.startActivity(intent);
        }
    }
}
