/*
 * Carries a deferred action with two payload objects and a flag. Only action 0 does anything in
 * run; any other action value returns without effect. For action 0, first must be an Exception and
 * second a ContextualCallbackDispatcher, or the casts throw ClassCastException.
 */
package com.nornelix.daqiandy.utils;

import android.content.Context;

import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher;


public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final Object first;
    public final Object second;
    public final boolean flag;


    /**
     * The three constructors differ only in parameter order; all of them store the same four
     * fields.
     */
    public DeferredActionRunnable(boolean flag, Object first, Object second, int action) {
        this.action = action;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }


    public DeferredActionRunnable(Object first, boolean flag, Object second, int action) {
        this.action = action;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }


    public DeferredActionRunnable(Object first, Object second, boolean flag, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }


    @Override
    public final void run() {
        switch (action) {
            case 0: {
                final Exception error = (Exception) first;
                final ContextualCallbackDispatcher owner = (ContextualCallbackDispatcher) second;

                // Report a failure unless the transfer was canceled
                if (!flag) {
                    String message = error.getMessage();
                    // The match ignores case, so "Canceled" also counts. A null message is
                    // reported as a failure and prints as "send directory failure:null".
                    if (message == null || !kotlin.text.StringsKt.contains(message, "canceled", true)) {
                        owner.sendWifiMessage("send directory failure:" + error.getMessage());
                    } else {
                        owner.stopWifiTransfer();
                    }
                } else {
                    owner.stopWifiTransfer();
                }

                break;
            }
        }

    }
}
