/*
 * LiveEvent pairing a long mid with an int reduceTime. Both are fixed at construction and returned
 * unchanged by their getters.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class TimeReduceEvent implements LiveEvent {
    private long mid;
    private int reduceTime;

    public TimeReduceEvent(long mid, int reduceTime) {
        this.mid = mid;
        this.reduceTime = reduceTime;
    }

    public final long getMid() {
        return mid;
    }

    public final int getReduceTime() {
        return reduceTime;
    }
}
