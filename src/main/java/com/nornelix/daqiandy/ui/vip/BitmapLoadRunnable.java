/*
 * Runs a deferred step that shows a dialog with a preloaded bitmap. It looks up the bitmap under
 * key in the given map; if found it caches it in the CommonPopupManager bitmap cache, attaches it
 * to the ActivitiesBean and calls showRetainRechargeDialog with index, otherwise it runs the
 * fallback callback.
 */
package com.nornelix.daqiandy.ui.vip;

import android.graphics.Bitmap;

import com.nornelix.daqiandy.activities.CommonPopupManager;
import com.nornelix.daqiandy.bean.ActivitiesBean;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class BitmapLoadRunnable implements Runnable {
    public final ActivitiesBean activitiesBean;
    public final PremiumPurchaseWebViewActivity activity;
    public final HashMap bitmaps;
    public final Function0 callback;
    public final String key;
    public final int index;

    public BitmapLoadRunnable(PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity, HashMap hashMap, String str, Function0 function0, ActivitiesBean activitiesBean, int i) {
        this.activity = premiumPurchaseWebViewActivity;
        this.bitmaps = hashMap;
        this.key = str;
        this.callback = function0;
        this.activitiesBean = activitiesBean;
        this.index = i;
    }

    @Override
    public final void run() {
        int defaultInt = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
        PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity = this.activity;
        // When the activity reports it cannot show a dialog, the task exits without running the
        // callback either.
        if (!premiumPurchaseWebViewActivity.canShowDialog()) {
            return;
        }
        Bitmap bitmap = (Bitmap) this.bitmaps.get(this.key);
        // A missing bitmap hands control to callback instead of showing the dialog without an
        // image.
        if (bitmap == null) {
            this.callback.invoke();
            return;
        }
        Object companion = CommonPopupManager.Companion;
        // The bitmap is stored in the shared cache under the same key before it is set on the
        // bean.
        CommonPopupManager.Companion.getInstance().getBitmapCache().put(this.key, bitmap);
        this.activitiesBean.setBitmap(bitmap);
        premiumPurchaseWebViewActivity.showRetainRechargeDialog(this.index, this.activitiesBean);
    }
}
