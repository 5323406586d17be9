package com.unity3d.services.core.di;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.startup.ColdStartReporter;
import app.startup.StartupBudget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webview.WebViewHolder;

/**
 * Lazy initialisers and main-thread steps of the start-up code, chosen by kind. The steps keep
 * the cold start's 30-second budget (ColdStartReporter.budget), which counts only while the
 * splash screen is shown, and its timeout check (ColdStartReporter.scheduler).
 */
public final class StartupTasks implements Function0 {
    public final int kind;

    public StartupTasks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        StartupBudget budget = ColdStartReporter.budget;
        switch (kind) {
            case 19:
                return new WebViewHolder();
            case 22:
                return new Handler(Looper.getMainLooper());
            case 24:
            case 26:
                // The splash stopped or the app went to the background: the running part is
                // added to the budget, which then waits until the splash starts again.
                if (budget.startTimeMs != null) {
                    budget.accumulatedMs += Math.max(0L, SystemClock.elapsedRealtime() - budget.startTimeMs);
                    budget.startTimeMs = null;
                }
                ColdStartReporter.mainHandler.getValue().removeCallbacks(ColdStartReporter.scheduler);
                return Unit.INSTANCE;
            case 25: {
                // The splash started: the budget runs again and the timeout check is due when it
                // would run out.
                Long remaining = budget.remainingBudget(SystemClock.elapsedRealtime());
                if (remaining != null) {
                    Handler handler = ColdStartReporter.mainHandler.getValue();
                    handler.removeCallbacks(ColdStartReporter.scheduler);
                    handler.postDelayed(ColdStartReporter.scheduler, remaining);
                }
                return Unit.INSTANCE;
            }
            case 27:
                // The splash is done: the start finished, so no timeout is reported for it.
                ColdStartReporter.state.finished = true;
                budget.stopped = true;
                budget.startTimeMs = null;
                ColdStartReporter.mainHandler.getValue().removeCallbacks(ColdStartReporter.scheduler);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("f_2 kind " + kind);
        }
    }
}
