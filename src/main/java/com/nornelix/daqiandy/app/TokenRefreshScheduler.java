/*
 * Runs one process-wide countdown that drives periodic token checks. scheduleRefreshTokenIfNeeded
 * starts a daemon timer that ticks each second, and each tick runs a TokenRefreshTask that counts
 * down from 300 and checks the token at zero.
 */
package com.nornelix.daqiandy.app;

import java.util.Timer;

import ads.ObjectFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TokenRefreshScheduler {
    public static final kotlin.Lazy lock = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ObjectFactory(19));
    /** The one scheduler of the process, the value of [lock]. */
    public static final TokenRefreshScheduler instance = (TokenRefreshScheduler) lock.getValue();
    public Timer timer;
    public TokenRefreshTask task;
    public final kotlin.Lazy lazyHolder;
    public final int resetSeconds;
    public int countdown;

    public TokenRefreshScheduler() {
        kotlin.LazyKt.lazy(new ObjectFactory(20));
        this.lazyHolder = kotlin.LazyKt.lazy(new ObjectFactory(21));
        this.resetSeconds = 300;
        this.countdown = 300;
    }

    /**
     * Starts the once-a-second countdown whose end checks the user's token (TokenRefreshTask),
     * unless it runs already.
     */
    public synchronized void scheduleRefreshTokenIfNeeded() {
        // Because the method is synchronized, concurrent calls still create at most one timer.
        if (timer != null) {
            return;
        }
        task = new TokenRefreshTask(this);
        timer = new Timer(true);
        // The timer uses no initial delay and a one-second period, so the first tick happens at
        // once.
        timer.schedule(task, 0L, 1000L);
    }

    public static void launchIo(Function1 block, Function2 onError, Function1 catchBlock) {
        TokenRefreshLaunch.launchIo(block, onError, catchBlock);
    }
}
