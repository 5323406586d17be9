/*
 * Receives lists emitted by a Flow and feeds them into one of the activity's two popup queues,
 * chosen by kind. Each emission first cancels the job tied to that queue; a non-empty list then
 * replaces the queue's contents and triggers the matching show method on the activity, which reads
 * the queue it was just handed.
 */
package com.nornelix.daqiandy.ui.vip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import app.logging2.AppHelper;

public final class VipListCollector implements FlowCollector {
    public final int kind;
    public final PremiumPurchaseWebViewActivity activity;

    public VipListCollector(PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity, int kind) {
        this.kind = kind;
        this.activity = premiumPurchaseWebViewActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Kind 0 drives topPopupQueue and showCenterPopup; every other kind drives
        // bottomPopupQueue and showTopPopup, so the queue names and show methods do not pair up by
        // name.
        switch (kind) {
            case 0: {
                List list = (List) obj;
                PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity = this.activity;
                Job topPopupJob = premiumPurchaseWebViewActivity.topPopupJob;
                ArrayList topPopupQueue = premiumPurchaseWebViewActivity.topPopupQueue;
                // The running job is cancelled even when the new list turns out empty, so an empty
                // emission stops the current job without queuing anything.
                if (topPopupJob != null) {
                    topPopupJob.cancel(null);
                }
                Collection collection = (Collection) list;
                // Clearing before addAll makes the latest emission replace, not extend, the queue;
                // a null or empty list leaves the old entries in place and shows nothing.
                if (collection != null && !collection.isEmpty()) {
                    topPopupQueue.clear();
                    topPopupQueue.addAll(collection);
                    premiumPurchaseWebViewActivity.showCenterPopup();
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity = this.activity;
                Job bottomPopupJob = premiumPurchaseWebViewActivity.bottomPopupJob;
                ArrayList bottomPopupQueue = premiumPurchaseWebViewActivity.bottomPopupQueue;
                if (bottomPopupJob != null) {
                    bottomPopupJob.cancel(null);
                }
                Collection collection = (Collection) list;
                if (collection != null && !collection.isEmpty()) {
                    bottomPopupQueue.clear();
                    bottomPopupQueue.addAll(collection);
                    AppHelper.log("CommonOperating", "VipWebViewActivity show  " + bottomPopupQueue);
                    premiumPurchaseWebViewActivity.showTopPopup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
