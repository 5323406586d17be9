/*
 * LiveEvent carrying one long number, set in the constructor and returned unchanged by getNum.
 */
package app.analytics;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class NumEvent implements LiveEvent {
    private long num;

    public NumEvent(long num) {
        this.num = num;
    }

    public final long getNum() {
        return num;
    }
}
