/*
 * Receives a string through Android's ValueCallback, the callback WebView.evaluateJavascript uses
 * for script results, and may write a fixed debug line through AppHelper depending on mType. The
 * received value is cast but never logged or inspected, so each type behaves the same whatever the
 * script returned.
 */
package com.nornelix.daqiandy.ui.game;

import android.webkit.ValueCallback;

import app.logging2.AppHelper;

import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterActivity;
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity;

public final class JsResultCallback implements ValueCallback<String> {
    public final int mType;

    /**
     * mType is the only state; no WebView or activity reference is kept.
     */
    public JsResultCallback(int type) {
        this.mType = type;
    }

    @Override
    public final void onReceiveValue(String value) {
        String result = (String) value;
        // Types 0, 1, 3 and 5 log nothing. Types 2 and 4 log the order-state line, 6 to 9 the
        // login line, 10 the remind query, 11 a tagged pair and 12 addRemind. Negative values or
        // values above 12 match no case and do nothing.
        switch (this.mType) {
            case 0: {
                int flag = GameWebViewActivity.DEFAULT_FLAG;
                break;
            }
            case 1: {
                int code = RewardCenterActivity.initialCode;
                break;
            }
            case 2: {
                int defaultValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                AppHelper.logDebugXLog("vip requestOrderState ");
                break;
            }
            case 3: {
                int defaultValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                break;
            }
            case 4: {
                int defaultValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                AppHelper.logDebugXLog("vip requestOrderState ");
                break;
            }
            case 5:
                break;
            case 6:
                AppHelper.logDebugXLog("vip requestLoginSuccess ");
                break;
            case 7:
                AppHelper.logDebugXLog("vip requestLoginSuccess ");
                break;
            case 8:
                AppHelper.logDebugXLog("vip requestLoginSuccess ");
                break;
            case 9:
                AppHelper.logDebugXLog("vip requestLoginSuccess ");
                break;
            case 10:
                AppHelper.logDebugXLog("queryRemindEvent ");
                break;
            case 11:
                AppHelper.logDebugXLogPair("MovieTicket", "vip requestLoginSuccess");
                break;
            case 12:
                AppHelper.logDebugXLog("addRemind");
                break;
        }
    }
}
